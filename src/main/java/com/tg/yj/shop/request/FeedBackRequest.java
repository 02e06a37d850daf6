/*
 * Request extending BaseRequest that carries user feedback: content, time, software version and
 * feedback type strings, plus a loginHandle. The string accessors use an Sz prefix, such as
 * getSzContent and setSzTime, while the fields don't, so callers must use the prefixed names.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;

public class FeedBackRequest extends BaseRequest {
	private int loginHandle;
	private String content;
	private String time;
	private String softVersion;
	private String backType;
	public int getLoginHandle() {
		return loginHandle;
	}
	public String getSzBackType() {
		return backType;
	}
	public String getSzContent() {
		return content;
	}
	public String getSzSoftVersion() {
		return softVersion;
	}
	public String getSzTime() {
		return time;
	}
	public void setLoginHandle(int loginHandle) {
		this.loginHandle = loginHandle;
	}
	public void setSzBackType(String backType) {
		this.backType = backType;
	}
	public void setSzContent(String content) {
		this.content = content;
	}
	public void setSzSoftVersion(String softVersion) {
		this.softVersion = softVersion;
	}
	public void setSzTime(String time) {
		this.time = time;
	}
	
	

}
