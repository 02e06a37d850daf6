/*
 * Checks the serial number and name typed on the add-device screen. When the network is available,
 * it sends an add-device request through PersonManager, and AddDeviceResultListener handles the
 * reply. Empty input or no network only shows a tip.
 */
package com.tg.yj.shop.activity;

import android.text.TextUtils;
import android.view.View;

import com.tg.yj.shop.R;
import com.tg.yj.shop.request.DeviceRequest;
import com.tg.yj.shop.service.PersonManager;
import com.tg.yj.shop.utils.LogUtil;
import com.tg.yj.shop.utils.ToolUtils;

import java.util.Locale;

class AddDeviceSubmitListener implements View.OnClickListener {

    final AddDeviceActivity activity;

    AddDeviceSubmitListener(AddDeviceActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        String serialnum = activity.seriesInput.getText().toString();
        String devname = activity.nameInput.getText().toString();
        // The serial number is checked before the name, so when both are empty only the serial
        // hint shows. Nothing is trimmed, so input made only of spaces passes.
        if (TextUtils.isEmpty(serialnum)) {
            ToolUtils.showTip(activity, R.string.addevice_input_series_hint);
            return;
        }

        if (TextUtils.isEmpty(devname)) {
            ToolUtils.showTip(activity, R.string.addevice_dialog_namehint);
            return;
        }
        if (ToolUtils.isNetworkAvailable(activity)) {
            LogUtil.i("AddDevice", String.format(Locale.getDefault(), "设备编号===>%s 设备名称===>%s", serialnum, devname));
            DeviceRequest request = new DeviceRequest();
            request.setSerrialNum(serialnum);
            request.setDeviceName(devname);
            // Node id 0 and channel 0 are sent fixed for every device added here.
            request.setNodeId(0L);
            request.setChnId(0);
            PersonManager.getPersonManager().doAddUserDevice(request, new AddDeviceResultListener(AddDeviceSubmitListener.this, activity));
        } else {
            ToolUtils.showTip(activity, "family_networkconnent", false);
        }
    }
}
