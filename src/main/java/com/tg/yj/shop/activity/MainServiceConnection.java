/*
 * Connects the main screen to MsgService. It registers mainCallback and runs the first queries for
 * camera status and alarm notifications just once after the activity is created.
 */
package com.tg.yj.shop.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.tg.yj.shop.service.MsgService;

class MainServiceConnection implements ServiceConnection {
	final MainActivity activity;

	MainServiceConnection(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.msgService = ((MsgService.MyBinder) service).getService();
		// From here on, MsgService results reach the fragments through MainCallbackHandler.
		activity.msgService.setCallback(activity.mainCallback);
		if (activity.created) {
			// created is cleared before the queries run, so a later rebind does not start them
			// again.
			activity.created = false;
			CameraFragment.getCameraStatus();
			InfoFragment.alarmNotifyQuery();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.msgService.removeCallback(activity.mainCallback);
	}

}
