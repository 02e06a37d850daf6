/*
 * Holds the arguments of a picture upload: an int cid, a file name, a 64-bit node id and a task
 * id, through plain accessors with no validation.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;

public class UploadPictureRequest extends BaseRequest {
	private int cid;
	/**
	 * Null until setFilename is called.
	 */
	private String filename;
	private long nodeId;
	private int taskId;

	public int getCid() {
		return cid;
	}

	public String getFilename() {
		return filename;
	}

	public long getNodeId() {
		return nodeId;
	}

	public int getTaskId() {
		return taskId;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void setNodeId(long nodeId) {
		this.nodeId = nodeId;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}
}
