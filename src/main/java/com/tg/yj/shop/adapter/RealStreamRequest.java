/*
 * Bundles the inputs for a real-time stream request: a login handle, an int context, the IPC node
 * id, a channel id, and three TGClientSDK callback objects of types TGNotify, DecCallBack and
 * YuvCallBack. The accessors only store and return values. Some accessor names differ from their
 * fields, such as getNofityCB and getYucCallback.
 */
package com.tg.yj.shop.adapter;

import com.tongguan.yuanjian.family.Utils.TGClientSDK;

public class RealStreamRequest extends BaseRequest {
	private static final long serialVersionUID = 3304791690816817248L;
	
	private int loginHandle;
	private int context;
	private long ipcNid;
	private int chanleId;
	/**
	 * Holds the callback object passed to setNofityCB.
	 */
	private TGClientSDK.TGNotify notifyCB;
	private TGClientSDK.DecCallBack decCallback;
	private TGClientSDK.YuvCallBack yuvCallback;
	
	/**
	 * Exposes the class's fixed serialVersionUID constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public int getChanleId() {
		return chanleId;
	}
	public int getContext() {
		return context;
	}
	public TGClientSDK.DecCallBack getDecCallback() {
		return decCallback;
	}
	public long getIpcNid() {
		return ipcNid;
	}
	public int getLoginHandle() {
		return loginHandle;
	}
	public TGClientSDK.TGNotify getNofityCB() {
		return notifyCB;
	}
	public TGClientSDK.YuvCallBack getYucCallback() {
		return yuvCallback;
	}
	public void setChanleId(int chanleId) {
		this.chanleId = chanleId;
	}
	public void setContext(int context) {
		this.context = context;
	}
	public void setDecCallback(TGClientSDK.DecCallBack decCallback) {
		this.decCallback = decCallback;
	}
	public void setIpcNid(long ipcNid) {
		this.ipcNid = ipcNid;
	}
	public void setLoginHandle(int loginHandle) {
		this.loginHandle = loginHandle;
	}
	public void setNofityCB(TGClientSDK.TGNotify notifyCB) {
		this.notifyCB = notifyCB;
	}
	public void setYucCallback(TGClientSDK.YuvCallBack yuvCallback) {
		this.yuvCallback = yuvCallback;
	}	
}
