/*
 * Takes clicks on its view in the registration screen and does nothing with them.
 */
package com.tg.yj.shop.activity;

import android.view.View;

class RegisterEmptyClickListener implements View.OnClickListener {
	final PhoneRegisterActivity activity;

	RegisterEmptyClickListener(PhoneRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

	}
}
