/*
 * Parameter holder for a cloud storage request, extending BaseRequest. It carries a login handle,
 * an ipcId as a long, a cameraId, type and recordType as plain ints, and begin and end times as
 * strings. Every accessor stores or returns the value with no checks, so unset numbers read as
 * zero and unset times as null.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;

public class CloudStorageRequest extends BaseRequest {
	private int type;
	private int loginHandle;
	private long ipcId;
	private int cameraId;
	private String beginTime;
	private String endTime;
	private int recordType;
	public String getBeginTime() {
		return beginTime;
	}
	public int getCameraId() {
		return cameraId;
	}
	public String getEndTime() {
		return endTime;
	}
	public long getIpcId() {
		return ipcId;
	}
	public int getLoginHandle() {
		return loginHandle;
	}
	public int getRecordType() {
		return recordType;
	}
	public int getType() {
		return type;
	}
	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}
	public void setCameraId(int cameraId) {
		this.cameraId = cameraId;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setIpcId(long ipcId) {
		this.ipcId = ipcId;
	}
	public void setLoginHandle(int loginHandle) {
		this.loginHandle = loginHandle;
	}
	public void setRecordType(int recordType) {
		this.recordType = recordType;
	}
	public void setType(int type) {
		this.type = type;
	}
	

}
