/*
 * Click handler that closes the Wi-Fi connect screen by finishing the activity it was built with;
 * it keeps no other state.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.view.View.OnClickListener;

class WifiConnectCloseClickListener implements OnClickListener {
	final WifiConnectActivity activity;
	
	WifiConnectCloseClickListener(WifiConnectActivity activity) {
		this.activity = activity;
	}
	  
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
