/*
 * Starts a login when the login button is clicked. With no network, it only shows a tip. On a
 * network that is not Wi-Fi, it hides the keyboard and asks for confirmation in a dialog, and
 * WifiConfirmCallback does the login if the user confirms. On Wi-Fi, it reads the account and
 * password, checks them and calls startLogin.
 */
package com.tg.yj.shop.activity;

import android.text.TextUtils;
import android.view.View;

import com.tg.yj.shop.utils.ToolUtils;
import com.tg.yj.shop.utils.YDialogUtils;

class LoginClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (ToolUtils.isNetworkAvailable(activity)) {
			// On mobile data the dialog comes first, and nothing is read from the fields yet. The
			// confirm callback reads them later.
			if (!ToolUtils.isWifiConnected(activity)) {
				ToolUtils.hideKeyBoard(activity);
				YDialogUtils dialogUtils = YDialogUtils.getYDialogUtils();
				dialogUtils.setTitle("dialog_title");
				dialogUtils.setContentId("family_notwifi");
				dialogUtils.setNegativeButton("cancel", false, null);
				dialogUtils.setPositiveButton("confirm", true, new WifiConfirmCallback(this));
				dialogUtils.show();
			} else {
				// Both values are trimmed and stored on the activity, where startLogin can reach
				// them. If a field holds only spaces, it counts as empty.
				activity.account = activity.accountEdit.getText().toString().trim();
				activity.password = activity.passwordEdit.getText().toString().trim();
				if (TextUtils.isEmpty(activity.account) || TextUtils.isEmpty(activity.password)) {
					ToolUtils.showTip(activity, "account_or_password_null", false);
				} else {
					ToolUtils.hideKeyBoard(activity);
					activity.startLogin();
				}
			}
		} else {
			ToolUtils.showTip(activity, "family_networkconnent", false);
		}
	}

}
