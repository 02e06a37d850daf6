/*
 * Unchecks the title checkbox whenever the main screen's popup is dismissed.
 */
package com.tg.yj.shop.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final MainActivity activity;

	PopupDismissListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		// This keeps the box in step with the popup, so the next tap checks it again and
		// MoreMenuCheckedListener reopens the popup.
		activity.titleCheckBox.setChecked(false);
	}
}
