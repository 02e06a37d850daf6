/*
 * Parameter holder extending BaseRequest that pairs a CloudSwitcher value from the client SDK with
 * the loginHandle, ipcId and chnId it applies to. Accessors only store and return values; an unset
 * switcher reads as null and unset numbers as zero.
 */
package com.tg.yj.shop.request;

import com.tg.yj.shop.adapter.BaseRequest;
import com.tongguan.yuanjian.family.Utils.TGClientSDK;

public class CloudSwitchRequest extends BaseRequest {
	private TGClientSDK.CloudSwitcher switcher;
	private long ipcId;
	private int chnId;
	private int loginHandle;
	public int getChnId() {
		return chnId;
	}
	public long getIpcId() {
		return ipcId;
	}
	public int getLoginHandle() {
		return loginHandle;
	}
	public TGClientSDK.CloudSwitcher getSwitcher() {
		return switcher;
	}
	public void setChnId(int chnId) {
		this.chnId = chnId;
	}
	public void setIpcId(long ipcId) {
		this.ipcId = ipcId;
	}
	public void setLoginHandle(int loginHandle) {
		this.loginHandle = loginHandle;
	}
	public void setSwitcher(TGClientSDK.CloudSwitcher switcher) {
		this.switcher = switcher;
	}
	
	

	

}
