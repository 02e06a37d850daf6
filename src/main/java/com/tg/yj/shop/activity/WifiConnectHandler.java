/*
 * Runs the Wi-Fi connect screen as a timed poll. Message 2 shows the current status image, starts
 * WifiConnectThread to join activity.ssid, and schedules message 1 a second later. Each message 1
 * uses up one tick of defaultLength. It then moves on if the phone is on that network, reschedules
 * itself with the next animation frame, or reports failure once the ticks run out. Success and
 * failure both reset imageIndex to 1 and defaultLength to 16 and re-enable the connect button.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tg.yj.shop.ipc.WifiAdmin;
import com.tg.yj.shop.utils.ResourceUtils;
import com.tg.yj.shop.utils.ToolUtils;

class WifiConnectHandler extends Handler {
	final WifiConnectActivity activity;
	
	WifiConnectHandler(WifiConnectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.defaultLength--;
			// Wi-Fi must be up on the chosen network, not on whichever one the phone went back to.
			String current = WifiAdmin.getWifiAdmin(activity).wifiManager.getConnectionInfo().getSSID();
			// getSSID returns the network name in double quotes, so activity.ssid is wrapped in
			// quotes before the two are compared.
			if (ToolUtils.isWifiConnected(activity) && ("\"" + activity.ssid + "\"").equals(current)) {
				activity.imageIndex = 1;
				activity.defaultLength = 16;
				// The "apmodel" and "aplistmodel" modes go on to SettingIPCActivity with the
				// scanned network names. Any other mode goes to ReNameActivity with "camname" and
				// the ssid.
				if(activity.jumpTo.equalsIgnoreCase("apmodel") || activity.jumpTo.equalsIgnoreCase("aplistmodel")){
					Intent intent = new Intent(activity, SettingIPCActivity.class);
					intent.putStringArrayListExtra("wifiname",activity.wifiNames);
					activity.startActivity(intent);
				}else{
					Intent intent = new Intent(activity, ReNameActivity.class);
					intent.putExtra("jumpto", "camname");
					intent.putExtra("ssid", activity.ssid);
					activity.startActivity(intent);
				}
				activity.connectButton.setClickable(true);
				activity.connectButton.setEnabled(true);
				activity.finish();
			} else if (activity.defaultLength > 0) {
				activity.imageIndex ++;
				// The status image cycles through frames 1 to 4; after frame 4 the index wraps
				// back to 1.
				if (activity.imageIndex >= 5) {
					activity.imageIndex = 1;
				}
				activity.statusImage.setBackgroundResource(ResourceUtils.parseDrawableByResName("family_connect" + activity.imageIndex));
				activity.mHandler.sendEmptyMessageDelayed(1, 1000);
			} else {
				activity.imageIndex = 1;
				activity.defaultLength = 16;
				activity.statusImage.setBackgroundResource(ResourceUtils.parseDrawableByResName("family_connect_failed"));
				// The failure tip depends on the mode: the AP modes get the AP message and every
				// other mode gets the Wi-Fi message.
				if(activity.jumpTo.equalsIgnoreCase("apmodel") || activity.jumpTo.equalsIgnoreCase("aplistmodel")){
					ToolUtils.showTip(activity, "family_connect_ap_fail", false);
				}else{
					ToolUtils.showTip(activity, "family_connect_wifi_fail", false);
				}
				activity.connectButton.setClickable(true);
				activity.connectButton.setEnabled(true);
			}
			break;
		case 2:
			activity.statusImage.setBackgroundResource(ResourceUtils.parseDrawableByResName("family_connect" + activity.imageIndex));
			Thread connectThread = new WifiConnectThread(this);
			connectThread.start();
			activity.mHandler.sendEmptyMessageDelayed(1, 1000);
			break;

		default:
			break;
		}
	}
}
