/*
 * Request extending BaseRequest that describes a snapshot task: taskId and name identify it,
 * nodeId and cid the device, and the repeat and time strings its timing. The strings are stored in
 * whatever format the caller gives, and nothing here parses or checks them.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;

public class SnapshotTaskRequest extends BaseRequest {
	private int taskId;
	private String name;
	private long nodeId;
	private int cid;
	private String repeat;
	private String time;
	public int getCid() {
		return cid;
	}
	public String getName() {
		return name;
	}
	public long getNodeId() {
		return nodeId;
	}
	public String getRepeat() {
		return repeat;
	}
	public int getTaskId() {
		return taskId;
	}
	public String getTime() {
		return time;
	}
	public void setCid(int cid) {
		this.cid = cid;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNodeId(long nodeId) {
		this.nodeId = nodeId;
	}
	public void setRepeat(String repeat) {
		this.repeat = repeat;
	}
	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}
	public void setTime(String time) {
		this.time = time;
	}
	
	

}
