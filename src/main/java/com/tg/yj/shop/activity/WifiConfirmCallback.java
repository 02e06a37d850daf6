/*
 * Does the login after the user confirms the warning that the device is not on Wi-Fi. It reads the
 * fields again and runs the same checks as the Wi-Fi path of LoginClickListener.
 */
package com.tg.yj.shop.activity;

import android.text.TextUtils;

import com.tg.yj.shop.adapter.CallBackInterface;
import com.tg.yj.shop.utils.ToolUtils;

class WifiConfirmCallback implements CallBackInterface {
	final LoginClickListener loginClickListener;

	WifiConfirmCallback(LoginClickListener loginClickListener) {
		this.loginClickListener = loginClickListener;
	}

	@Override
	public void callBack(int msg) {
		// The fields are read now and not when the dialog opened, so any edits made while it was
		// open are used.
		loginClickListener.activity.account = loginClickListener.activity.accountEdit.getText().toString().trim();
		loginClickListener.activity.password = loginClickListener.activity.passwordEdit.getText().toString().trim();
		if (TextUtils.isEmpty(loginClickListener.activity.account) || TextUtils.isEmpty(loginClickListener.activity.password)) {
			ToolUtils.showTip(loginClickListener.activity, "account_or_password_null", false);
		} else {
			// The device's total byte count is recorded before startLogin, so it is the figure
			// from before the login.
			LoginActivity.beginTotalBytes = ToolUtils.getTotalBytes(loginClickListener.activity);
			loginClickListener.activity.startLogin();
		}
	}
}
