/*
 * Mutable holder for the arguments of a recording call: output file name, login handle, play
 * handle and play type, with plain accessors and no validation.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;

public class StartRecordRequest extends BaseRequest {
	/**
	 * Null until setFullFileName is called; no path check is made here.
	 */
	private String fullFileName;
	private int loginHandle;
	private int playHandle;
	private int playType;

	public String getFullFileName() {
		return fullFileName;
	}

	public int getLoginHandle() {
		return loginHandle;
	}

	public int getPlayHandle() {
		return playHandle;
	}

	public int getPlayType() {
		return playType;
	}

	public void setFullFileName(String fullFileName) {
		this.fullFileName = fullFileName;
	}

	public void setLoginHandle(int loginHandle) {
		this.loginHandle = loginHandle;
	}

	public void setPlayHandle(int playHandle) {
		this.playHandle = playHandle;
	}

	public void setPlayType(int playType) {
		this.playType = playType;
	}
}
