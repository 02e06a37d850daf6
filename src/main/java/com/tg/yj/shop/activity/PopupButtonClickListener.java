/*
 * Each click constructs a new date popup anchored on the stored button, through the history
 * activity's inner PopupWindows class.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.widget.ImageButton;

class PopupButtonClickListener implements View.OnClickListener {

	final HistoryActivity activity;
	final ImageButton button;

	PopupButtonClickListener(HistoryActivity activity, ImageButton button) {
		this.activity = activity;
		this.button = button;
	}

	public void onClick(View v) {
		this.activity.new PopupWindows(this.activity, button);
	}
}
