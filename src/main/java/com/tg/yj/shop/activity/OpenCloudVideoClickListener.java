/*
 * Opens the cloud recording screen for the current camera, passing its id as ipc_id, and then has
 * the play screen grab the last video frame.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;

/**
 * 观看云存视频回调监听器
 */
class OpenCloudVideoClickListener implements View.OnClickListener {
    final PlayVideoActivity activity;

    OpenCloudVideoClickListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent recordIntent = new Intent();
        recordIntent.setClass(activity, CloudVideoActivity.class);
        recordIntent.putExtra("ipc_id", activity.ipcId);
        activity.startActivity(recordIntent);
        activity.getLastFrame(); // 获取最后一帧
    }

}
