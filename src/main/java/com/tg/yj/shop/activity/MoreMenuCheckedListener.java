/*
 * Opens the main screen's popup menu below the title checkbox when the box is checked.
 */
package com.tg.yj.shop.activity;

import android.widget.CompoundButton;

class MoreMenuCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final MainActivity activity;

	MoreMenuCheckedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking does nothing here. PopupDismissListener unchecks the box when the popup
		// closes, and that call then ends in this branch.
		if (isChecked) {
			activity.popupWindow.showAsDropDown(activity.titleCheckBox);
		}
	}
}
