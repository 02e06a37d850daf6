/*
 * Shows the Wi-Fi listing progress dialog on its own thread. It prepares a Looper, creates the
 * non-cancelable spinner dialog only once, keeps it in activity.progressDialog for reuse, shows it
 * and then loops.
 */
package com.tg.yj.shop.activity;

import android.app.ProgressDialog;
import android.os.Looper;

import com.tg.yj.shop.utils.ToolUtils;

class WifiListProgressThread extends Thread {
	final WifiListActivity activity;
	
	WifiListProgressThread(WifiListActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		// Looper.prepare has to come before the dialog is built on this thread. Looper.loop keeps
		// the thread running to serve the dialog.
		Looper.prepare();
    	if(activity.progressDialog == null){
    		activity.progressDialog = new ProgressDialog(activity);
    		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    		activity.progressDialog.setMessage(activity.getText(ToolUtils.findIdByResName(activity, "string", "family_ipc_wifi_listing")));
    		activity.progressDialog.setIndeterminate(false);
    		activity.progressDialog.setCancelable(false);
    	}
    	activity.progressDialog.show();
    	Looper.loop();
	}
}
