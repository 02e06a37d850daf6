/*
 * Handles a tap on the title bar's right-hand button, and what it does depends on the current tab.
 * On the first tab, it shows the add device dialog. On the second, it opens the alarm query
 * screen. On the third, it does nothing.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;

import com.tg.yj.shop.view.dialog.AddDeviceDialog;

class MainAddClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainAddClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String curTag = activity.tabHost.getCurrentTabTag();
		if (curTag.equals(activity.tabTitles[0])) {
			// The dialog is built the first time it is needed and reused after that.
			if (activity.addDeviceDialog == null) {
				activity.addDeviceDialog = new AddDeviceDialog(activity);
			}
			activity.addDeviceDialog.show();
		} else if (curTag.equals(activity.tabTitles[1])) {
			Intent intent = new Intent(activity, AlarmQueryActivity.class);
			// The request code 1 is sent both as an extra and as the result code, so the query
			// screen can read it too.
			intent.putExtra("requestCode", 1);
			activity.startActivityForResult(intent, 1);
		} else if (curTag.equals(activity.tabTitles[2])) {
		}
	}
}
