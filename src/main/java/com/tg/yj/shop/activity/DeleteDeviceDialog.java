/*
 * Confirmation dialog for removing a camera. On yes it checks the network, then asks the server to
 * delete the device by node id and channel id, and DeleteDeviceResultListener acts on the reply.
 */
package com.tg.yj.shop.activity;

import android.content.Context;

import com.tg.yj.shop.request.DelDeviceRequest;
import com.tg.yj.shop.service.PersonManager;
import com.tg.yj.shop.utils.ToolUtils;
import com.tg.yj.shop.view.dialog.ConfirmDialog;

/**
 * 删除设备对话框
 */
class DeleteDeviceDialog extends ConfirmDialog {
    final PhotoSettingActivity activity;

    DeleteDeviceDialog(PhotoSettingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void confirmYes() {
        super.confirmYes();
        // Without a connection no request is sent and the user only sees a tip.
        if (ToolUtils.isNetworkAvailable(activity)) {
            DelDeviceRequest request = new DelDeviceRequest();
            request.setNodeId(activity.ipcId);
            request.setChnId(activity.cid);
            PersonManager.getPersonManager().doDelUserDevice(request, new DeleteDeviceResultListener(this, activity));
        } else {
            ToolUtils.showTip(activity, "family_networkconnent", false);
        }
    }
}
