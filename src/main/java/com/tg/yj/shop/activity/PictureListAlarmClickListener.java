/*
 * Opens the alarm query screen for a result with request code 2, and puts the same 2 into the
 * intent under requestCode.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;

/**
 * 点击切换到告警记录按钮的回调监听器
 */
class PictureListAlarmClickListener implements View.OnClickListener {
    final PictureListActivity activity;

    PictureListAlarmClickListener(PictureListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AlarmQueryActivity.class);
        intent.putExtra("requestCode", 2);
        activity.startActivityForResult(intent, 2);
    }
}
