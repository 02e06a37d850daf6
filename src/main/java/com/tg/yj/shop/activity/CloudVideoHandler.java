/*
 * Handler bound to the cloud video activity; its handleMessage ignores every message it receives.
 */
package com.tg.yj.shop.activity;

import android.os.Handler;
import android.os.Message;

class CloudVideoHandler extends Handler {
	final CloudVideoActivity activity;

	CloudVideoHandler(CloudVideoActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
	}
}
