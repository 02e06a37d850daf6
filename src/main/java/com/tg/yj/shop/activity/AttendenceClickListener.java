/*
 * Forwards a click to the play screen's attendance action and keeps no state of its own.
 */
package com.tg.yj.shop.activity;

import android.view.View;

/**
 * 点击上传考勤照片
 */
class AttendenceClickListener implements View.OnClickListener {
    final PlayVideoActivity activity;

    AttendenceClickListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.attendence();
    }
}
