/*
 * Toggles local recording: it stops a running recording, starts one only while video plays, and
 * otherwise resets the record controls and tells the user the video is not playing.
 */
package com.tg.yj.shop.activity;

import android.view.View;

import com.tg.yj.shop.utils.ToolUtils;

/**
 * 录像按钮点击监听器
 */
class RecordVideoClickListener implements View.OnClickListener {
    final PlayVideoActivity activity;

    RecordVideoClickListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.recordingVideo) {
            activity.stopRecordVideo();
        } else {
            if (activity.isPlaying) {// 视频播放时才能录像
                activity.startRecordVideo();
            } else {
                // This is the same reset that a failed start uses.
                activity.resetRecordVideo();
                ToolUtils.showTip(activity, "视频未播放", true);
            }
        }
    }
}
