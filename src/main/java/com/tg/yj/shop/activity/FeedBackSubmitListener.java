/*
 * Checks the feedback text, then sends it through PersonManager with a FeedBackDialogListener that
 * handles the reply.
 */
package com.tg.yj.shop.activity;

import android.text.TextUtils;
import android.view.View;

import com.tg.yj.shop.request.FeedBackRequest;
import com.tg.yj.shop.service.PersonManager;
import com.tg.yj.shop.utils.ToolUtils;

class FeedBackSubmitListener implements View.OnClickListener
{

	final FeedBackActivity activity;

	FeedBackSubmitListener(FeedBackActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		// With no network the request is never built and a tip is shown instead.
		if (ToolUtils.isNetworkAvailable(activity)) {
			String content = activity.feedbackInput.getText().toString();
			// isEmpty is checked on the untrimmed text, so input of only spaces passes and is sent
			// trimmed to an empty string.
			if (TextUtils.isEmpty(content)) {
				ToolUtils.showTip(activity, "hint_feed_back", false);
			} else {
				FeedBackRequest request = new FeedBackRequest();
				// The type is sent empty, while the time and app version are filled in at submit.
				request.setSzBackType("");
				request.setSzTime(ToolUtils.getNowTime());
				request.setSzSoftVersion(ToolUtils.getVersionName(activity));
				request.setSzContent(content.trim());
				PersonManager.getPersonManager().doFeedback(request, new FeedBackDialogListener(this, activity));
			}
		} else {
			ToolUtils.showTip(activity, "family_networkconnent", false);
		}
	}
}
