/*
 * Binds the picture list to the message service. On connect it registers the list's callback and
 * asks for snapshots, either the default recent range or a pending search range. On disconnect it
 * unregisters the callback.
 */
package com.tg.yj.shop.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.tg.yj.shop.service.MsgService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 消息服务连接器
 */
class PictureListServiceConnection implements ServiceConnection {
    final PictureListActivity activity;

    PictureListServiceConnection(PictureListActivity activity) {
        this.activity = activity;
    }

    /**
     * The callback is set on every connection, but the first list request runs only once, guarded
     * by initialLoad; a search's range is asked for on the connection after the search screen.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.msgService = ((MsgService.MyBinder) service).getService();
        activity.msgService.setCallback(activity.mainCallback);
        if (activity.initialLoad) {
            activity.initialLoad = false;
            Calendar calendar = Calendar.getInstance();
            // Start is two days back at midnight and end is today at 23:59:59, so the first load
            // covers three calendar days, today included.
            calendar.add(Calendar.DAY_OF_MONTH, -2);
            String startDay = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
            Date endDate = new Date();
            String endDay = new SimpleDateFormat("yyyy-MM-dd").format(endDate);
            String startTime = startDay + " " + "00:00:00";
            String endTime = endDay + " " + "23:59:59";
            activity.requestSnapshotList(startTime, endTime);
        } else if (activity.searchStartTime != null) {
            activity.requestSnapshotList(activity.searchStartTime, activity.searchEndTime);
            // Clearing the start time makes a search range run only once, so a later reconnect
            // with no new search requests nothing.
            activity.searchStartTime = null;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // This uses the service obtained on connect, so onServiceConnected must have run first.
        activity.msgService.removeCallback(activity.mainCallback);
    }
}
