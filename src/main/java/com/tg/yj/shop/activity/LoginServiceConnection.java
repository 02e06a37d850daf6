package com.tg.yj.shop.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.tg.yj.shop.service.MsgService;

class LoginServiceConnection implements ServiceConnection {
	final LoginActivity activity;

	LoginServiceConnection(LoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * When the service binds, it is stored on the login activity, registered for login callbacks
	 * and passed to setLoginListeners. Message 4 is then queued for one second later. In
	 * LoginMessageHandler, code 4 starts auto-login.
	 */
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// msgService has to be set before the next lines, because each of them reads it from the
		// activity.
		activity.msgService = ((MsgService.MyBinder) service).getService();
		activity.msgService.setCallback(activity.loginCallback);
		activity.setLoginListeners(activity.msgService);
		activity.dropdownHandler.sendEmptyMessageDelayed(4, 1000);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.setLoginListeners(null);
		// msgService is still set after the listeners have been cleared.
		activity.msgService.removeCallback(activity.loginCallback);
	}
}
