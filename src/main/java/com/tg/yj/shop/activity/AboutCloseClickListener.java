/*
 * Closes the About screen by finishing the activity passed in at construction when the attached
 * view is clicked.
 */
package com.tg.yj.shop.activity;

import android.view.View;

class AboutCloseClickListener implements View.OnClickListener {

	final AboutActivity activity;

	AboutCloseClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.finish();
	}
}
