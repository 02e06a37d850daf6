/*
 * Wraps the owner activity in a PDialogListener whose onPostExecute ignores the result code.
 */
package com.tg.yj.shop.activity;

import android.app.Activity;

import com.tg.yj.shop.adapter.PDialogListener;

class LoginDialogListener extends PDialogListener {
	final LoginActivity activity;

	LoginDialogListener(LoginActivity activity, Activity owner) {
		super(owner);
		this.activity = activity;
	}

	@Override
	public void onPostExecute(int result) {

	}
}
