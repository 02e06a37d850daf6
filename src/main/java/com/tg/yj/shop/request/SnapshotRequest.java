/*
 * Request extending BaseRequest for a snapshot: playType and playHandle name the playback to
 * capture, fullFileName the target file, and loginHandle the session. The accessors do no
 * checking, so an unset file name reads as null.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;

public class SnapshotRequest extends BaseRequest {
	private int playType;
	private int playHandle;
	private String fullFileName;
	private int loginHandle;
	public String getFullFileName() {
		return fullFileName;
	}
	public int getLoginHandle() {
		return loginHandle;
	}
	public int getPlayHandle() {
		return playHandle;
	}
	public int getPlayType() {
		return playType;
	}
	public void setFullFileName(String fullFileName) {
		this.fullFileName = fullFileName;
	}
	public void setLoginHandle(int loginHandle) {
		this.loginHandle = loginHandle;
	}
	public void setPlayHandle(int playHandle) {
		this.playHandle = playHandle;
	}
	public void setPlayType(int playType) {
		this.playType = playType;
	}
	

}
