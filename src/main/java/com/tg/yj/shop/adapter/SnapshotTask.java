/*
 * Holds one snapshot task record with cid, nodeId, taskId, a name, and repeat and time strings.
 * The accessors only store and return values, and repeat and time are kept as unparsed strings.
 */
package com.tg.yj.shop.adapter;

public class SnapshotTask {
	private int cid;
	private long nodeId;
	private String repeat;
	private String time;
	private String name;
	private int taskId;
	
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
