/*
 * Turns each change of the cloud-storage switch into a set-cloud request for the current camera,
 * and CloudSetResultListener handles the reply.
 */
package com.tg.yj.shop.activity;

import android.widget.CompoundButton;

import com.tg.yj.shop.request.CloudSwitchRequest;
import com.tg.yj.shop.service.PersonManager;
import com.tongguan.yuanjian.family.Utils.TGClientSDK;

/**
 * 云存储开关检查监听器
 */
class CloudSwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PhotoSettingActivity activity;

    CloudSwitchCheckListener(PhotoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton cb, boolean isCheck) {
        // 记录开关的新状态
        activity.cloudStorageOpen = isCheck;

        CloudSwitchRequest request = new CloudSwitchRequest();
        // The channel id is fixed at 1.
        request.setChnId(1);
        request.setIpcId(activity.ipcId);
        request.setSwitcher(isCheck ? TGClientSDK.CloudSwitcher.ON : TGClientSDK.CloudSwitcher.OFF);

        // This runs on any checked change, including changes made from code with setChecked, so
        // each change sends one request.
        PersonManager.getPersonManager().doSetCloud(request, new CloudSetResultListener(this));
    }
}
