/*
 * Handles the reply to a cloud-storage switch request by updating the cached camera info and
 * telling the user whether the setting took.
 */
package com.tg.yj.shop.activity;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;

/**
 * 云存储设置结果监听器
 */
class CloudSetResultListener extends PDialogListener {
    final CloudSwitchCheckListener owner;

    CloudSetResultListener(CloudSwitchCheckListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPostExecute(int result) {
        super.onPostExecute(result);
        if (result == ReturnCode.SUCCESS) {
            // The value copied is the activity's switch state as read when the reply arrives, so
            // the cache changes only on success.
            owner.activity.cameraInfo.setCloudStorageOpen(owner.activity.cloudStorageOpen);
            ToolUtils.showTip(owner.activity, R.string.set_successfully);
        } else {
            ToolUtils.showTip(owner.activity, R.string.set_failed);
        }
    }
}
