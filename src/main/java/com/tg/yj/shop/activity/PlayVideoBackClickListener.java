package com.tg.yj.shop.activity;

import android.view.View;

/**
 * 点击返回按钮监听器
 */
class PlayVideoBackClickListener implements View.OnClickListener {
    final PlayVideoActivity activity;

    PlayVideoBackClickListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * If the talk panel is open, it is only hidden, as the back key does. Otherwise message 3 is
     * cancelled and any recording is stopped before the last frame is grabbed.
     */
    @Override
    public void onClick(View v) {
        if (activity.pressTalkLayout.getVisibility() == View.VISIBLE) {
            activity.pressTalkLayout.setVisibility(View.GONE);
            return;
        } else {
            activity.mHandler.removeMessages(3);
            if (activity.recordingVideo) {
                activity.stopRecordVideo();
                activity.recordingVideo = false;
            }
            // 截屏
            activity.getLastFrame();
        }

        activity.finish();
    }
}
