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
			this.wrapper.activity.dismissLoading();
			// The result is cast to JSONObject, so other types throw ClassCastException.
			this.wrapper.activity.handleLoginResult((JSONObject) this.result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
