/*
 * Applies a successful login on the handler by closing the dialog, then passing the result to
 * handleLoginResponse.
 */
package com.tg.yj.shop.activity;

import org.json.JSONException;
import org.json.JSONObject;

class LoginSuccessTask implements Runnable {
	
	final LoginResultCallback callback;
	
	final Object result;
	
	LoginSuccessTask(LoginResultCallback callback, Object result){
		this.callback = callback;
		this.result = result;
	}
	
	public void run() {
		try {
			this.callback.activity.dismissDialog();
			// The result must be a JSONObject or the cast throws, and a JSONException is only
			// printed.
			this.callback.activity.handleLoginResponse((JSONObject) this.result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
