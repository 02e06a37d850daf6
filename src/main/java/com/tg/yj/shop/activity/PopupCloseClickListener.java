/*
 * Closes the main screen's popup menu when the close view is clicked.
 */
package com.tg.yj.shop.activity;

import android.view.View;

class PopupCloseClickListener implements View.OnClickListener {
	final MainActivity activity;

	PopupCloseClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
	}
}
