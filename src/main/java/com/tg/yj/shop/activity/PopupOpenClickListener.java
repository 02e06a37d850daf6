/*
 * Each click constructs a new date popup anchored on the activity's date text.
 */
package com.tg.yj.shop.activity;

import android.view.View;

class PopupOpenClickListener implements View.OnClickListener {
	final HistoryActivity activity;

	PopupOpenClickListener(HistoryActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {

		this.activity.new PopupWindows(this.activity, this.activity.dateText);
	}
}
