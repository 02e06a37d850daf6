/*
 * Request extending BaseRequest that names a device to delete by nodeId and chnId, together with
 * the session's loginHandle. The accessors do no checking.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;

public class DelDeviceRequest extends BaseRequest {
	private long nodeId;
	private int chnId;
	private int loginHandle;
	public int getChnId() {
		return chnId;
	}
	public int getLoginHandle() {
		return loginHandle;
	}
	public long getNodeId() {
		return nodeId;
	}
	public void setChnId(int chnId) {
		this.chnId = chnId;
	}
	public void setLoginHandle(int loginHandle) {
		this.loginHandle = loginHandle;
	}
	public void setNodeId(long nodeId) {
		this.nodeId = nodeId;
	}
	
	
	
}
