/*
 * Carries the network name and password that the wifi-info request passes to its native call.
 */
package com.tg.yj.shop.ipc;

import com.tg.yj.shop.adapter.BaseRequest;

public class IPCWifiInfoRequest extends BaseRequest {
	private String password;
	private String ssid;

	public String getPwd() {
		return password;
	}

	public void setPwd(String pwd) {
		this.password = pwd;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

}
