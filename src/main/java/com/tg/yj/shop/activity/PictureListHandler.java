/*
 * Runs picture-list work on the handler's looper thread by message code: 1 passes the JSON in obj
 * to parseSnapshotListJson, 2 refreshes the timeline adapter, and any other code is ignored.
 */
package com.tg.yj.shop.activity;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

/**
 * 抓图列表handler
 */
class PictureListHandler extends Handler {
    final PictureListActivity activity;

    PictureListHandler(PictureListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.parseSnapshotListJson((JSONObject) msg.obj);
                break;
            case 2:
                activity.timeLineAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
