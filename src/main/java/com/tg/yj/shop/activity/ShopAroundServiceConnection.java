/*
 * Once the message service binds, this stores it on the activity, registers the activity's
 * callback, and loads the snapshot tasks for the screen's camera and channel.
 */
package com.tg.yj.shop.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.tg.yj.shop.service.MsgService;

class ShopAroundServiceConnection implements ServiceConnection {

    final ShopAroundSettingActivity activity;

    ShopAroundServiceConnection(ShopAroundSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.msgService = ((MsgService.MyBinder) service).getService();
        // The callback is set before the load so the task-list reply has a receiver.
        activity.msgService.setCallback(activity.mainCallback);
        activity.loadSnapshotTasks(activity.ipcId, activity.channelId);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
