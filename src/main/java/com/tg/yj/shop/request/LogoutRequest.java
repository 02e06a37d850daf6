/*
 * Request extending BaseRequest that carries only the loginHandle of the session to log out.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;

public class LogoutRequest extends BaseRequest {
	private int loginHandle;

	public int getLoginHandle() {
		return loginHandle;
	}

	public void setLoginHandle(int loginHandle) {
		this.loginHandle = loginHandle;
	}

}
