/*
 * Applies the result of a start-record request. On success it marks recording as on, syncs both
 * record check boxes, shows a zeroed timer and posts message 6. On failure it resets the record
 * controls and shows a tip.
 */
package com.tg.yj.shop.activity;

import android.view.View;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;

/**
 * 开始录像结果回调监听器
 */
class StartRecordResultListener extends PDialogListener {
    final PlayVideoActivity activity;

    StartRecordResultListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPostExecute(int result) {
        super.onPostExecute(result);
        // 结果等于0代表成功
        if (result == ReturnCode.SUCCESS) {
            activity.playStartTime = System.currentTimeMillis();
            activity.recordTimeText.setText(ToolUtils.formatTime(0));
            activity.recordingVideo = true;
            // Both record check boxes take the same state, so the two controls agree.
            activity.recordVideoCheckBox.setChecked(activity.recordingVideo);
            activity.cb_menu_record_video.setChecked(activity.recordingVideo);
            activity.recordTimeText.setVisibility(View.VISIBLE);
            // Message 6 is the message that StopRecordResultListener removes when recording ends.
            activity.mHandler.sendEmptyMessage(6);
        } else {
            // The box the user pressed has checked itself; a failed start clears it again.
            activity.resetRecordVideo();
            ToolUtils.showTip(activity, R.string.start_record_failed);
        }
    }
}
