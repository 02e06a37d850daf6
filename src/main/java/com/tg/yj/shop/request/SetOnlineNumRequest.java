/*
 * Request extending BaseRequest that holds an onlineNum count and the loginHandle it goes with;
 * both values are stored as given.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;

public class SetOnlineNumRequest extends BaseRequest {
	private int onlineNum;
	private int loginHandle;
	public int getLoginHandle() {
		return loginHandle;
	}
	public int getOnlineNum() {
		return onlineNum;
	}
	public void setLoginHandle(int loginHandle) {
		this.loginHandle = loginHandle;
	}
	public void setOnlineNum(int onlineNum) {
		this.onlineNum = onlineNum;
	}
	

}
