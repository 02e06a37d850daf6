/*
 * Closes the logout confirmation dialog and does nothing else.
 */
package com.tg.yj.shop.activity;

import android.view.View;

class LogoutCancelClickListener implements View.OnClickListener {
	final MainLogoutClickListener logoutClickListener;

	LogoutCancelClickListener(MainLogoutClickListener logoutClickListener) {
		this.logoutClickListener = logoutClickListener;
	}

	@Override
	public void onClick(View v) {
		ShowMessageDialogUtil.dismiss();
	}
}
