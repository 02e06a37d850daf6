/*
 * Closes the logout confirmation dialog on the More page when the user cancels.
 */
package com.tg.yj.shop.activity;

import android.view.View;

class MoreLogoutCancelListener implements View.OnClickListener {
	final MoreLogoutClickListener logoutClickListener;

	MoreLogoutCancelListener(MoreLogoutClickListener logoutClickListener) {
		this.logoutClickListener = logoutClickListener;
	}

	@Override
	public void onClick(View v) {
		ShowMessageDialogUtil.dismiss();
	}
}
