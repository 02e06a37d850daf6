/*
 * Handles a tap on the account management entry in the main screen's popup menu: it closes the
 * popup and then opens AccountManagementActivity.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;

class AccountManagementClickListener implements View.OnClickListener {
	final MainActivity activity;

	AccountManagementClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The popup is dismissed before the new activity starts, so it is not still open when the
		// user comes back.
		activity.popupWindow.dismiss();
		Intent intent = new Intent(activity, AccountManagementActivity.class);
		activity.startActivity(intent);
	}
}
