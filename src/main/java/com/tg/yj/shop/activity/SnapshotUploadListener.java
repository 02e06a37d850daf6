/*
 * Handles an attendance snapshot. On local success it shows the same thumbnail animation and media
 * scan as a plain snapshot, then uploads the file for the current camera, and UploadResultListener
 * reports the upload result. On failure only a tip is shown.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.request.UploadPictureRequest;
import com.tg.yj.shop.service.PersonManager;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;

/**
 * 抓图上传到服务器回调监听器
 */
class SnapshotUploadListener extends PDialogListener {
    final PlayVideoActivity activity;

    SnapshotUploadListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPostExecute(int result) {
        // The attendance button becomes clickable again for both outcomes, before anything else
        // runs.
        activity.attendencePhotoText.setClickable(true);
        if (result == ReturnCode.SUCCESS) {// 截屏成功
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

            // The upload starts only after the local snapshot succeeded, and it sends the local
            // file path with the node and channel ids.
            UploadPictureRequest request = new UploadPictureRequest();
            request.setNodeId(activity.ipcId);
            request.setCid(activity.cid);
            request.setFilename(activity.snapshotFilePath);
            PersonManager.getPersonManager().doUploadPicture(request, new UploadResultListener(
                    this));
        } else {
            // A failed snapshot sends no upload, so no attendance result tip follows.
            ToolUtils.showTip(activity, R.string.snapshot_fail);
        }
    }
}
