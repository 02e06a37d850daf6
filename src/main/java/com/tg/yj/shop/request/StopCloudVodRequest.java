/*
 * Holds the login handle and cloud playback handle a stop call needs; both are ints that read 0
 * until set.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;

public class StopCloudVodRequest extends BaseRequest {
	private int loginHandle;
	private int vodHandle;

	public int getLoginHandle() {
		return loginHandle;
	}

	public int getVodHandle() {
		return vodHandle;
	}

	public void setLoginHandle(int loginHandle) {
		this.loginHandle = loginHandle;
	}

	public void setVodHandle(int vodHandle) {
		this.vodHandle = vodHandle;
	}
}
