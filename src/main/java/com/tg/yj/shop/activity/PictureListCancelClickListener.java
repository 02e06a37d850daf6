/*
 * Closes the picture list with RESULT_CANCELED, so a screen that started it for a result sees a
 * cancel.
 */
package com.tg.yj.shop.activity;

import android.app.Activity;
import android.view.View;

/**
 * 点击取消按钮的回调监听器
 */
class PictureListCancelClickListener implements View.OnClickListener {
    final PictureListActivity activity;

    PictureListCancelClickListener(PictureListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
