/*
 * Handles the outcome of the feedback request. After the superclass's own handling, success closes
 * the feedback screen and any other code shows the submit_false tip.
 */
package com.tg.yj.shop.activity;

import android.app.Activity;

import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;

class FeedBackDialogListener extends PDialogListener
{

	final FeedBackSubmitListener listener;

	FeedBackDialogListener(FeedBackSubmitListener listener, Activity activity)
	{
		super(activity);
		this.listener = listener;
	}

	@Override
	public void onPostExecute(int result)
	{
		// Runs the base handling first, before the screen may be finished.
		super.onPostExecute(result);
		if (result == ReturnCode.SUCCESS)
			listener.activity.finish();
		else
			ToolUtils.showTip(listener.activity, "submit_false", false);
	}
}
