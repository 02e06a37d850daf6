/*
 * Shows the outcome of a local snapshot. On success it shows and animates a thumbnail of the saved
 * file and asks the media scanner to index it; otherwise it shows a failure tip.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;

/**
 * 抓图回调监听器
 */
class SnapshotResultListener extends PDialogListener {
    final PlayVideoActivity activity;

    SnapshotResultListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPostExecute(int result) {
        // snapshotFilePath must already name the saved file, since both the thumbnail and the scan
        // broadcast read it.
        if (result == ReturnCode.SUCCESS) {// 截屏成功
            // The thumbnail is scaled to the play area's width and height as measured at this
            // moment.
            activity.thumbnailView.setVisibility(View.VISIBLE);
            // 设置缩略图
            activity.thumbnailView.setImageBitmap(ToolUtils.getImageThumbnail(activity.snapshotFilePath, activity.playVideoLayout.getWidth(), activity.playVideoLayout.getHeight()));
            // 加载动画
            Animation anim = AnimationUtils.loadAnimation(activity, R.anim.zoom_enter);
            // 显示动画效果
            activity.thumbnailView.startAnimation(anim);
            // 通过Handler控制动画显示时间
            activity.mHandler.sendEmptyMessageDelayed(4, 300);

            // 发广播,通知系统图库更新
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + activity.snapshotFilePath)));
        } else {
            ToolUtils.showTip(activity, R.string.snapshot_fail);
        }
    }
}
