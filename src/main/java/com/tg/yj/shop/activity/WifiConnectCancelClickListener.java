/*
 * Starts a new connection attempt. It drops the current Wi-Fi link and logs out the node for the
 * last account stored in preferences. It posts message 2 to activity.mHandler after 10 ms and
 * disables the connect button until that handling re-enables it.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.tg.yj.shop.ipc.WifiAdmin;
import com.tg.yj.shop.utils.FfmpegJni;

class WifiConnectCancelClickListener implements OnClickListener {
	final WifiConnectActivity activity;
	
	WifiConnectCancelClickListener(WifiConnectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		WifiAdmin.getWifiAdmin(activity).wifiManager.disconnect();
		FfmpegJni.getffmpegJni().logoutNodeReq(activity.preferences.getString("lately_account", ""));
		activity.mHandler.sendEmptyMessageDelayed(2, 10);
		activity.connectButton.setClickable(false);
		activity.connectButton.setEnabled(false);
	}
}
