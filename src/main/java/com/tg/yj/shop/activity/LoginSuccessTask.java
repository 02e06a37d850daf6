package com.tg.yj.shop.activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Closes loading and passes the login JSON to the activity.
 */
class LoginSuccessTask implements Runnable {
	
	final LoginResultCallback wrapper;
	
	final Object result;
	
	LoginSuccessTask(LoginResultCallback wrapper, Object obj){
		this.wrapper = wrapper;
		this.result = obj;
	}
	
	public void run() {
		try {
			this.wrapper.activity.dismissDialog();
			// The result is cast to JSONObject, so other types throw ClassCastException.
			LoginActivity.access$3000(this.wrapper.activity, (JSONObject) this.result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
