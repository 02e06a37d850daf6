/*
 * Opens the device settings screen, passing the camera name, id and channel, plus the login
 * handle.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;

/**
 * 打开设备设置页面的点击监听器
 */
class PlayVideoSettingClickListener implements View.OnClickListener {
    final PlayVideoActivity activity;

    PlayVideoSettingClickListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(BaseActivity.getActivity(), PhotoSettingActivity.class);
        intent.putExtra("ipc_name", activity.ipcName);
        intent.putExtra("ipc_id", activity.ipcId);
        intent.putExtra("cid", activity.cid);
        // The login handle travels under the key position, so the settings screen must read it
        // from that key.
        intent.putExtra("position", activity.loginHandle);
        activity.startActivity(intent);
    }
}
