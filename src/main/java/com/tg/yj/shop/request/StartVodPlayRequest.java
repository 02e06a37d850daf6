/*
 * Mutable holder for the arguments of a recorded-video playback call. It carries the same login
 * handle, camera id, channel, context and three SDK callbacks as the live-play request, plus a
 * record type and start and end times kept as strings. Accessors copy values in and out with no
 * checks.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;
import com.tongguan.yuanjian.family.Utils.TGClientSDK;

public class StartVodPlayRequest extends BaseRequest {
	private int loginHandle;
	private long llIpcId;
	private int chnId;
	private int recordType;
	/**
	 * Both times are stored as given: nothing here checks their format, that either is non-null,
	 * or that the start comes before the end.
	 */
	private String startTime;
	private String endTime;
	private int context;
	private TGClientSDK.YuvCallBack yuvCB;
	private TGClientSDK.TGNotify nofityCB;
	private TGClientSDK.DecCallBack decCB;

	public int getChnID() {
		return chnId;
	}

	public int getContext() {
		return context;
	}

	public TGClientSDK.DecCallBack getDecCB() {
		return decCB;
	}

	public String getEndTime() {
		return endTime;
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

	public int getRecordType() {
		return recordType;
	}

	public String getStartTime() {
		return startTime;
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

	public void setEndTime(String endTime) {
		this.endTime = endTime;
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

	public void setRecordType(int recordType) {
		this.recordType = recordType;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setYuvCB(TGClientSDK.YuvCallBack yuvCB) {
		this.yuvCB = yuvCB;
	}
}
