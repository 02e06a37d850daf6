/*
 * Moves from the Wi-Fi list to the MipcaActivityCapture screen. It clears the static oldIPCProcess
 * flag, starts that screen and finishes the list screen.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.tg.yj.shop.view.MipcaActivityCapture;

class WifiListScanClickListener implements OnClickListener {
	final WifiListActivity activity;
	
	WifiListScanClickListener(WifiListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		WifiListActivity.oldIPCProcess = false;
    	Intent intent = new Intent(activity,MipcaActivityCapture.class);
        activity.startActivity(intent);
        activity.finish();
	}
}
