/*
 * Receives login results and posts the work to the activity's handler, so success and error
 * handling run on that handler's thread. onAuthorSuccess ignores its argument.
 */
package com.tg.yj.shop.activity;

import com.tg.yj.shop.service.LoginCallback;

import org.json.JSONObject;

class LoginResultCallback implements LoginCallback {

	final LoginActivity activity;

	LoginResultCallback(LoginActivity activity) {
		this.activity = activity;
	}

	public void onLoginSuccess(Object obj) {
		this.activity.handler.post(new LoginSuccessTask(this, obj));
	}

	public void onAuthorSuccess(JSONObject json) {
	}

	public void onError(int code) {
		this.activity.handler.post(new LoginErrorTask(this, code));
	}

}
