/*
 * Handles a click on the about screen. It builds an intent through GetUri and starts it only when
 * GetUri.judge returns false for that intent.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;

import com.tg.yj.shop.utils.GetUri;

class AboutClickListener implements View.OnClickListener {
	final AboutActivity activity;

	AboutClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = GetUri.getIntent(activity);
		if(!GetUri.judge(activity,intent)){
			activity.startActivity(intent);
		}
	}
}
