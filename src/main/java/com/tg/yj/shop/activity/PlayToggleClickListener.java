/*
 * Toggles live play: when playing, any running recording is stopped before playback stops;
 * otherwise playback starts.
 */
package com.tg.yj.shop.activity;

import android.view.View;

/**
 * 播放/停止切换按钮监听器
 */
class PlayToggleClickListener implements View.OnClickListener {
    final PlayVideoActivity activity;

    PlayToggleClickListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isPlaying) {
            if (activity.recordingVideo) {
                // Recording is only started while playing, so it is ended before playback.
                activity.stopRecordVideo();
            }
            activity.stopPlay();
        } else {
            activity.startPlay();
        }
    }
}
