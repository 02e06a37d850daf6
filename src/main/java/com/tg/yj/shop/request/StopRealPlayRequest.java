/*
 * Holds the login handle and live-play handle needed to stop a live stream; both ints read 0 until
 * set.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;

public class StopRealPlayRequest extends BaseRequest {
	private int loginHandle;
	private int realHandle;

	public int getLoginHandle() {
		return loginHandle;
	}

	public int getRealHandle() {
		return realHandle;
	}

	public void setLoginHandle(int loginHandle) {
		this.loginHandle = loginHandle;
	}

	public void setRealHandle(int realHandle) {
		this.realHandle = realHandle;
	}
}
