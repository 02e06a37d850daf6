/*
 * Starts an activity for the intent that GetUri builds from the About screen.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;

import com.tg.yj.shop.utils.GetUri;

class AboutIntentClickListener implements View.OnClickListener {
	final AboutActivity activity;

	AboutIntentClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = GetUri.getIntent(this.activity);
		// The intent is launched only when GetUri.judge returns false for it, and otherwise the
		// click does nothing.
		if (!GetUri.judge(this.activity, intent)) {
			this.activity.startActivity(intent);
		}
	}
}
