/*
 * Background thread that asks WifiAdmin to join activity.ssid. In the "aplistmodel" mode it joins
 * with no password; in any other mode it uses activity.password with WPA. WifiConnectHandler then
 * polls whether the join worked.
 */
package com.tg.yj.shop.activity;

import com.tg.yj.shop.ipc.WifiAdmin;
import com.tg.yj.shop.ipc.WifiAdmin.WifiCipherType;

class WifiConnectThread extends Thread {
	final WifiConnectHandler handler;
	
	WifiConnectThread(WifiConnectHandler handler) {
		this.handler = handler;
	}
	
	public void run() {
		if(handler.activity.jumpTo.equalsIgnoreCase("aplistmodel")){
			WifiAdmin.getWifiAdmin(handler.activity).Connect(handler.activity.ssid, "", WifiCipherType.WIFICIPHER_NOPASS);
        }else{
        	WifiAdmin.getWifiAdmin(handler.activity).Connect(handler.activity.ssid, handler.activity.password, WifiCipherType.WIFICIPHER_WPA);
        }
	}
}
