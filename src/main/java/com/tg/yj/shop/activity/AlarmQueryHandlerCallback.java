/*
 * Handler callback for the alarm query screen that consumes every message without acting on it;
 * returning true skips the Handler's own handleMessage.
 */
package com.tg.yj.shop.activity;

import android.os.Handler.Callback;
import android.os.Message;

class AlarmQueryHandlerCallback implements Callback {
	final AlarmQueryActivity activity;
	
	AlarmQueryHandlerCallback(AlarmQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		return true;
	}
}
