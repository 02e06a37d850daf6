/*
 * Listener for login results: onLoginSuccess receives the first entry of the login response's data
 * array.
 */
package com.tg.yj.shop.service;

import org.json.JSONObject;

public interface LoginCallback extends BaseCallback {
	
	public void onLoginSuccess(Object data);
	public void onAuthorSuccess(JSONObject jsonObject);
}
