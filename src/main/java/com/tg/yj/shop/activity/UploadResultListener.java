/*
 * Shows whether the attendance picture upload succeeded; it only shows a tip and changes no other
 * state.
 */
package com.tg.yj.shop.activity;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;

/**
 * 上传成功等结果提示
 */
class UploadResultListener extends PDialogListener {
    final SnapshotUploadListener owner;

    /**
     * The owner gives access to the play screen, which serves as the tip's context.
     */
    UploadResultListener(SnapshotUploadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPostExecute(int result) {
        if (result == ReturnCode.SUCCESS) {
            ToolUtils.showTip(owner.activity, R.string.attendence_success);
        } else {
            ToolUtils.showTip(owner.activity, R.string.attendence_failure);
        }
    }
}
