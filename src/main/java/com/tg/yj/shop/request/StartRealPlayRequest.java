/*
 * Mutable holder for the arguments of a live-play call: login handle, 64-bit camera id, channel,
 * an int context and three SDK callback objects, all copied in and out through plain accessors
 * with no checks.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;
import com.tongguan.yuanjian.family.Utils.TGClientSDK;

public class StartRealPlayRequest extends BaseRequest {
	private int loginHandle;
	private long llIpcId;
	private int context;
	private int chnId;
	/**
	 * The three callback fields stay null until their setters run, and the getters then return
	 * null.
	 */
	private TGClientSDK.YuvCallBack yuvCB;
	private TGClientSDK.TGNotify nofityCB;
	private TGClientSDK.DecCallBack decCB;

	/**
	 * The accessor pair is spelled getChnID/setChnID while the field is chnId.
	 */
	public int getChnID() {
		return chnId;
	}

	public int getContext() {
		return context;
	}

	public TGClientSDK.DecCallBack getDecCB() {
		return decCB;
	}

	public long getLlIpcId() {
		return llIpcId;
	}

	public int getLoginHandle() {
		return loginHandle;
	}

	public TGClientSDK.TGNotify getNofityCB() {
		return nofityCB;
	}

	public TGClientSDK.YuvCallBack getYuvCB() {
		return yuvCB;
	}

	public void setChnID(int chnId) {
		this.chnId = chnId;
	}

	public void setContext(int context) {
		this.context = context;
	}

	public void setDecCB(TGClientSDK.DecCallBack decCB) {
		this.decCB = decCB;
	}

	public void setLlIpcId(long llIpcId) {
		this.llIpcId = llIpcId;
	}

	public void setLoginHandle(int loginHandle) {
		this.loginHandle = loginHandle;
	}

	public void setNofityCB(TGClientSDK.TGNotify nofityCB) {
		this.nofityCB = nofityCB;
	}

	public void setYuvCB(TGClientSDK.YuvCallBack yuvCB) {
		this.yuvCB = yuvCB;
	}
}
