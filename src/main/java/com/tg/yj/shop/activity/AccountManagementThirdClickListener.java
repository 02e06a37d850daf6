package com.tg.yj.shop.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * The third-party account row: like the login screen's third-party button, no third-party
 * service is offered, so a tap does nothing.
 */
class AccountManagementThirdClickListener implements OnClickListener {
	final AccountManagementActivity activity;

	/**
	 * The body is empty, so a tap on this row changes nothing and opens no screen.
	 */
	AccountManagementThirdClickListener(AccountManagementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
