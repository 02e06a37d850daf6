/*
 * Reacts to a delete-device reply: on success it returns to the main screen with a refresh extra,
 * and on failure it shows a tip and stays.
 */
package com.tg.yj.shop.activity;

import android.app.Activity;
import android.content.Intent;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;

/**
 * 删除设备对话框结果回调监听器
 */
class DeleteDeviceResultListener extends PDialogListener {
    final DeleteDeviceDialog owner;

    DeleteDeviceResultListener(DeleteDeviceDialog owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public void onPostExecute(int result) {
        super.onPostExecute(result);
        if (result == ReturnCode.SUCCESS) {
            ToolUtils.showTip(owner.activity, R.string.device_tip_delete_success);

            Intent intent = new Intent(owner.activity, MainActivity.class);
            intent.putExtra("device", "refresh");
            // CLEAR_TOP finishes whatever sits above an existing MainActivity in the task before
            // that screen is shown.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            owner.activity.startActivity(intent);
            owner.activity.finish();
        } else {
            ToolUtils.showTip(owner.activity, R.string.device_tip_delete_fail);
        }
    }
}
