/*
 * Click handler that closes the add-device screen by finishing the activity passed to its
 * constructor; it holds no other state.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.view.View.OnClickListener;

class AddDeviceCloseClickListener implements OnClickListener {
	final AddDeviceActivity activity;
	
	AddDeviceCloseClickListener(AddDeviceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
