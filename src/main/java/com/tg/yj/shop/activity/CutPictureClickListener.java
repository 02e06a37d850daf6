/*
 * Forwards a click on the snapshot control to the play screen's cutPicture method and keeps no
 * state of its own.
 */
package com.tg.yj.shop.activity;

import android.view.View;

/**
 * 抓拍图片点击监听器
 */
class CutPictureClickListener implements View.OnClickListener {
    final PlayVideoActivity activity;

    CutPictureClickListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cutPicture();
    }

}
