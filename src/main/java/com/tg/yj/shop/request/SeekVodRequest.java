/*
 * Request extending BaseRequest for seeking within the playback named by vodHandle, with
 * loginHandle for the session. The target can be given as a seekTime string, a fileTime, a filePos
 * or a filePercent. All four are stored independently, and none is computed from another.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;

public class SeekVodRequest extends BaseRequest {
	private int vodHandle;
	private String seekTime;
	private int fileTime;
	private int filePos;
	private int filePercent;
	public int getFilePercent() {
		return filePercent;
	}
	public int getFilePos() {
		return filePos;
	}
	public int getFileTime() {
		return fileTime;
	}
	public int getLoginHandle() {
		return loginHandle;
	}
	public String getSeekTime() {
		return seekTime;
	}
	public int getVodHandle() {
		return vodHandle;
	}
	public void setFilePercent(int filePercent) {
		this.filePercent = filePercent;
	}
	public void setFilePos(int filePos) {
		this.filePos = filePos;
	}
	public void setFileTime(int fileTime) {
		this.fileTime = fileTime;
	}
	public void setLoginHandle(int loginHandle) {
		this.loginHandle = loginHandle;
	}
	public void setSeekTime(String seekTime) {
		this.seekTime = seekTime;
	}
	public void setVodHandle(int vodHandle) {
		this.vodHandle = vodHandle;
	}
	private int loginHandle;

}
