/*
 * Closes the history date popup without changing the selected date or the date text.
 */
package com.tg.yj.shop.activity;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {

	final HistoryActivity.PopupWindows windows;
	final HistoryActivity activity;

	PopupDismissClickListener(HistoryActivity.PopupWindows windows, HistoryActivity activity) {
		this.windows = windows;
		this.activity = activity;
	}

	public void onClick(View v) {
		this.windows.dismiss();
	}
}
