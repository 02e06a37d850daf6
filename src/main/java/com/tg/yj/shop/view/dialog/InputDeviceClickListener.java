/*
 * Handles the confirm tap on the device-info form. It reads the serial number and name from the
 * dialog's edit fields and checks that each is non-empty, in that order. It then checks the
 * network and sends an add-device request whose reply goes to AddDeviceResultListener.
 */
package com.tg.yj.shop.view.dialog;

import android.text.TextUtils;
import android.view.View;

import com.tg.yj.shop.R;
import com.tg.yj.shop.request.DeviceRequest;
import com.tg.yj.shop.service.PersonManager;
import com.tg.yj.shop.utils.LogUtil;
import com.tg.yj.shop.utils.ToolUtils;

import java.util.Locale;

class InputDeviceClickListener implements View.OnClickListener {

    final InputDeviceInfoDialog dialog;

    InputDeviceClickListener(InputDeviceInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        //添加设备
        String serialNum = dialog.serialNumEdit.getText().toString();
        String deviceName = dialog.deviceNameEdit.getText().toString();
        // Only the first missing field is reported, so a blank serial number hides a blank name.
        if (TextUtils.isEmpty(serialNum)) {
            ToolUtils.showTip(dialog.getActivity(), R.string.addevice_input_series_hint);
        } else if (TextUtils.isEmpty(deviceName)) {
            ToolUtils.showTip(dialog.getActivity(), R.string.addevice_dialog_namehint);
        } else {
            if (ToolUtils.isNetworkAvailable(dialog.context)) {
                LogUtil.i(InputDeviceInfoDialog.TAG, String.format(Locale.getDefault(),
                        "设备编号===>%s 设备名称===>%s", serialNum, deviceName));
                DeviceRequest request = new DeviceRequest();
                request.setSerrialNum(serialNum);
                request.setDeviceName(deviceName);
                // Node id and channel are always sent as 0 from this form.
                request.setNodeId(0L);
                request.setChnId(0);
                // The result listener gets this listener, so it can reach the dialog to close it,
                // and also gets the current activity.
                PersonManager.getPersonManager().doAddUserDevice(request, new AddDeviceResultListener(this, dialog.getActivity()));
            } else {
                ToolUtils.showTip(dialog.getActivity(), "family_networkconnent", false);
            }
        }
    }
}
