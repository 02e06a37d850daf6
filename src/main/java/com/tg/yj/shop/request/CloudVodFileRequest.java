/*
 * Parameter holder extending BaseRequest that picks a cloud file by fileId. Besides loginHandle
 * and ipcId, it carries an int context and hwnd plus three SDK callbacks: one decode, one YUV and
 * one notify. Values are stored and returned unchanged with no validation.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;
import com.tongguan.yuanjian.family.Utils.TGClientSDK;

public class CloudVodFileRequest extends BaseRequest {
	private int context;
	private TGClientSDK.DecCallBack decCB;
	private int hwnd;
	private TGClientSDK.YuvCallBack yuvCB;
	private TGClientSDK.TGNotify notifyCB;
	private int fileId;
	private int loginHandle;
	private long ipcId;
	public int getContext() {
		return context;
	}
	public TGClientSDK.DecCallBack getDecCB() {
		return decCB;
	}
	public int getFileId() {
		return fileId;
	}
	public int getHwnd() {
		return hwnd;
	}
	public long getIpcId() {
		return ipcId;
	}
	public int getLoginHandle() {
		return loginHandle;
	}
	/**
	 * The notify callback's accessors are spelled getNofityCB and setNofityCB, and callers must
	 * use those names.
	 */
	public TGClientSDK.TGNotify getNofityCB() {
		return notifyCB;
	}
	public TGClientSDK.YuvCallBack getYuvCB() {
		return yuvCB;
	}
	public void setContext(int context) {
		this.context = context;
	}
	public void setDecCB(TGClientSDK.DecCallBack decCB) {
		this.decCB = decCB;
	}
	public void setFileId(int fileId) {
		this.fileId = fileId;
	}
	public void setHwnd(int hwnd) {
		this.hwnd = hwnd;
	}
	public void setIpcId(long ipcId) {
		this.ipcId = ipcId;
	}
	public void setLoginHandle(int loginHandle) {
		this.loginHandle = loginHandle;
	}
	public void setNofityCB(TGClientSDK.TGNotify notifyCB) {
		this.notifyCB = notifyCB;
	}
	public void setYuvCB(TGClientSDK.YuvCallBack yuvCB) {
		this.yuvCB = yuvCB;
	}
	
	

}
