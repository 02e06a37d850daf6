package com.tg.yj.shop.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.tg.yj.shop.service.MsgService;

class CloudVideoServiceConnection implements ServiceConnection {
	final CloudVideoActivity activity;

	CloudVideoServiceConnection(CloudVideoActivity activity) {
		this.activity = activity;
	}

	public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
		// The callback is registered only after service is set, since it is used right away.
		activity.binder = (MsgService.MyBinder) ibinder;
		activity.service = ((MsgService.MyBinder) ibinder).getService();
		activity.service.setCallback(activity.callback);
		// Only the first connection asks; a rebind after a stop keeps the day shown.
		if (activity.isActive) {
			activity.getCloudVideoList();
		}
	}

	public void onServiceDisconnected(ComponentName componentname) {
		activity.service.removeCallback(activity.callback);
	}
}
