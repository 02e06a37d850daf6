/*
 * Request carrying a Wi-Fi SSID and password plus an IP address and port. The accessors for ssid
 * and pwd use capitalised names, getSSID and getPWD.
 */
package com.tg.yj.shop.adapter;

public class WifiInfoRequest extends BaseRequest {

	private String ssid;
	private String pwd;
	private String ipaddr;
	private int port;
	public String getIpaddr() {
		return ipaddr;
	}
	public String getPWD() {
		return pwd;
	}
	public int getPort() {
		return port;
	}
	public String getSSID() {
		return ssid;
	}
	public void setIpaddr(String ipaddr) {
		this.ipaddr = ipaddr;
	}
	public void setPWD(String pwd) {
		this.pwd = pwd;
	}
	public void setPort(int port) {
		this.port = port;
	}
	public void setSSID(String ssid) {
		this.ssid = ssid;
	}
	
}
