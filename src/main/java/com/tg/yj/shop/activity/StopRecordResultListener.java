/*
 * Applies the result of a stop-record request. On success it clears the recording state, unchecks
 * both record boxes, drops message 6, hides and zeroes the timer, and asks the media scanner to
 * index the recorded file. On failure it resets the controls and shows a tip.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;

/**
 * 停止录像结果回调监听器
 */
class StopRecordResultListener extends PDialogListener {
    final PlayVideoActivity activity;

    StopRecordResultListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPostExecute(int result) {
        // 结果等于0代表成功
        if (result == ReturnCode.SUCCESS) {
            activity.recordingVideo = false;
            activity.recordVideoCheckBox.setChecked(activity.recordingVideo);
            activity.cb_menu_record_video.setChecked(activity.recordingVideo);
            // Drops any pending message 6 posted when recording started.
            activity.mHandler.removeMessages(6);
            activity.recordTimeText.setVisibility(View.GONE);
            activity.recordTimeText.setText(ToolUtils.formatTime(0L));
            // 更新系统媒体库
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + activity.recordFilePath)));
        } else {
            activity.resetRecordVideo();
            ToolUtils.showTip(activity, R.string.record_error);
        }
    }
}
