/*
 * Request extending BaseRequest that describes a device by nodeId, chnId, name and serial number,
 * together with a loginHandle. Its plain accessors do no validation.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;

public class DeviceRequest extends BaseRequest {
	private long nodeId;
	private int chnId;
	private String deviceName;
	private String serialNum;
	private int loginHandle;
	public int getChnId() {
		return chnId;
	}
	public String getDeviceName() {
		return deviceName;
	}
	public int getLoginHandle() {
		return loginHandle;
	}
	public long getNodeId() {
		return nodeId;
	}
	/**
	 * The serial number's accessors are spelled getSerrialNum and setSerrialNum, although the
	 * field is serialNum.
	 */
	public String getSerrialNum() {
		return serialNum;
	}
	public void setChnId(int chnId) {
		this.chnId = chnId;
	}
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	public void setLoginHandle(int loginHandle) {
		this.loginHandle = loginHandle;
	}
	public void setNodeId(long nodeId) {
		this.nodeId = nodeId;
	}
	public void setSerrialNum(String serialNum) {
		this.serialNum = serialNum;
	}
	

}
