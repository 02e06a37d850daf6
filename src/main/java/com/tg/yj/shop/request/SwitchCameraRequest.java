/*
 * Holds a login handle, a 64-bit camera id and the int nTurnOff for a camera switch call, exposed
 * through plain accessors.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;

public class SwitchCameraRequest extends BaseRequest {

	private int 	loginHandle;
	private long 	ipcId;
	/**
	 * Its accessors keep the lowercase-n spelling getnTurnOff/setnTurnOff.
	 */
	private int 	nTurnOff;

	public long getIpcId() {
		return ipcId;
	}

	public int getLoginHandle() {
		return loginHandle;
	}

	public int getnTurnOff() {
		return nTurnOff;
	}

	public void setIpcId(long ipcId) {
		this.ipcId = ipcId;
	}

	public void setLoginHandle(int loginHandle) {
		this.loginHandle = loginHandle;
	}

	public void setnTurnOff(int nTurnOff) {
		this.nTurnOff = nTurnOff;
	}
}
