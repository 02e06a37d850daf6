/*
 * Request extending BaseRequest for pictures of one device, picked by nodeId and cid and filtered
 * by an int type and a startTime to endTime string range. Accessors store and return values
 * unchanged, and unset times read as null.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;

public class GetAllPictureRequest extends BaseRequest {
	private long nodeId;
	private int cid;
	private int type;
	private String startTime;
	private String endTime;
	public int getCid() {
		return cid;
	}
	public String getEndTime() {
		return endTime;
	}
	public long getNodeId() {
		return nodeId;
	}
	public String getStartTime() {
		return startTime;
	}
	public int getType() {
		return type;
	}
	public void setCid(int cid) {
		this.cid = cid;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setNodeId(long nodeId) {
		this.nodeId = nodeId;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setType(int type) {
		this.type = type;
	}
	
	

}
