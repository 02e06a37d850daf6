/*
 * Holds the login handle and playback handle needed to stop recorded playback; both read 0 until
 * set.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;

public class StopVodPlayRequest extends BaseRequest {
	private int loginHandle;
	private int vodHandle;

	public int getLoginHandle() {
		return loginHandle;
	}

	public int getVodHandle(){
		return vodHandle;
	}

	public void setLoginHandle(int loginHandle) {
		this.loginHandle = loginHandle;
	}

	public void setVodHandle(int vodHandle) {
		this.vodHandle = vodHandle;
	}
}
