/*
 * Opens the snapshot list for the current camera, passing the ipc_id and cid extras.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;

/**
 * 打开图片列表监听器
 */
class OpenPictureListClickListener implements View.OnClickListener {
    final PlayVideoActivity activity;

    OpenPictureListClickListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PictureListActivity.class);
        intent.putExtra("ipc_id", activity.ipcId);
        intent.putExtra("cid", activity.cid);
        activity.startActivity(intent);
    }
}
