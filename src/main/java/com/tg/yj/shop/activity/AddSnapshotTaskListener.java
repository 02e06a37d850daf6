/*
 * Opens SnapshotTaskActivity in create mode, type 0, for the camera and channel this settings
 * screen shows.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;

class AddSnapshotTaskListener implements View.OnClickListener {

    final ShopAroundSettingActivity activity;

    AddSnapshotTaskListener(ShopAroundSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SnapshotTaskActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("ipc_id", activity.ipcId);
        intent.putExtra("cid", activity.channelId);
        // Request code 0 here and request code 1 in EditSnapshotTaskListener keep the add and edit
        // launches apart.
        activity.startActivityForResult(intent, 0);
    }
}
