/*
 * Closes the cloud video screen and reports RESULT_CANCELED to whichever activity started it for a
 * result.
 */
package com.tg.yj.shop.activity;

import android.app.Activity;
import android.view.View;

class CloudVideoCloseListener implements View.OnClickListener {

	final CloudVideoActivity activity;

	CloudVideoCloseListener(CloudVideoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
