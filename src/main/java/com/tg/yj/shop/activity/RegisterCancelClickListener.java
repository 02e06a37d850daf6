/*
 * Leaves the phone registration screen with RESULT_CANCELED, so the screen that started it for a
 * result gets a cancel.
 */
package com.tg.yj.shop.activity;

import android.app.Activity;
import android.view.View;

class RegisterCancelClickListener implements View.OnClickListener {
	final PhoneRegisterActivity activity;

	RegisterCancelClickListener(PhoneRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
