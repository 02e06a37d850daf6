package com.tg.yj.shop.activity;

import android.view.View;

/**
 * Confirming the leave-camera-setup question closes the Wi-Fi settings screen.
 */
class ExitApConfirmListener extends OnClickImpl {
	final SettingIPCConnectListener owner;

	ExitApConfirmListener(SettingIPCConnectListener owner) {
		this.owner = owner;
	}

	@Override
	public void confirm(View v) {
		// v is not read; it is null when this runs through OnClickImpl's callBack.
		owner.activity.finish();
	}
}
