/*
 * Parameter holder extending BaseRequest, shaped like the file-based cloud request but selecting
 * by a startTime to endTime string range instead of a file id. It carries loginHandle, ipcId, an
 * int context and hwnd, and decode, YUV and notify callbacks, all stored and returned unchanged.
 * The time strings are kept as given, and their format is not checked here.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;
import com.tongguan.yuanjian.family.Utils.TGClientSDK;

public class CloudVodTimeRequest extends BaseRequest {
	private int context;
	private TGClientSDK.DecCallBack decCB;
	private int hwnd;
	private TGClientSDK.YuvCallBack yuvCB;
	private TGClientSDK.TGNotify notifyCB;
	private String startTime;
	private String endTime;
	private int loginHandle;
	private long ipcId;
	public int getContext() {
		return context;
	}
	public TGClientSDK.DecCallBack getDecCB() {
		return decCB;
	}
	public String getEndTime() {
		return endTime;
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
	 * The notify callback's accessors are spelled getNofityCB and setNofityCB, the same as in the
	 * file-based request.
	 */
	public TGClientSDK.TGNotify getNofityCB() {
		return notifyCB;
	}
	public String getStartTime() {
		return startTime;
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
	public void setEndTime(String endTime) {
		this.endTime = endTime;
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
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setYuvCB(TGClientSDK.YuvCallBack yuvCB) {
		this.yuvCB = yuvCB;
	}

	

}
