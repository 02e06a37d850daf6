/*
 * Drives the select-all toggle of an ActionModePopupBar. Checking relabels the button with the
 * bar's select-none text and calls doSelectAll on the bar's listener, and unchecking does the
 * reverse.
 */
package com.tg.yj.shop.adapter;

import android.widget.CompoundButton;

class PopupBarCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final ActionModePopupBar bar;

	PopupBarCheckedListener(ActionModePopupBar actionModePopupBar) {
		bar = actionModePopupBar;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			buttonView.setText(bar.selectNoneText);
			// The listener is optional, so with none set only the label changes.
			if (bar.listener != null)
				bar.listener.doSelectAll();
		} else {
			buttonView.setText(bar.selectAllText);
			if (bar.listener != null)
				bar.listener.doSelectNone();
		}
	}
}
