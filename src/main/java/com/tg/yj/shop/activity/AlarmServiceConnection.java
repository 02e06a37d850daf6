/*
 * Links the alarm query activity to the message service. On connect it stores the service,
 * registers the activity's callback and caches the service's action listeners. On disconnect it
 * clears those links again.
 */
package com.tg.yj.shop.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.tg.yj.shop.service.MsgService;

class AlarmServiceConnection implements ServiceConnection
{
    final AlarmQueryActivity activity;

    AlarmServiceConnection(AlarmQueryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service)
    {
        // The cast succeeds only when the binder is the service's own MyBinder class.
        activity.msgService = ((MsgService.MyBinder)service).getService();
        activity.msgService.setCallback(activity.mainCallback);
        activity.mainListeners = activity.msgService.getMainActionListener();
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {
        activity.mainListeners = null;
        // Checked because the service field may never have been set.
        if(activity.msgService != null)
            activity.msgService.setCallback(null);
    }
}
