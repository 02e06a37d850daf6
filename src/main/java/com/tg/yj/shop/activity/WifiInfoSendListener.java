/*
 * Sends the SSID and password typed on the setting screen to the device at the fixed address and
 * port in IPCConstants. The request goes through FamilyManager, and WifiInfoSendCallback handles
 * the reply.
 */
package com.tg.yj.shop.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tg.yj.shop.adapter.FamilyManager;
import com.tg.yj.shop.adapter.WifiInfoRequest;
import com.tg.yj.shop.ipc.IPCConstants;
import com.tg.yj.shop.utils.ToolUtils;

class WifiInfoSendListener implements View.OnClickListener {

    final SettingIPCActivity activity;
    /**
     * The password field is passed in separately, while the SSID is read from the activity's
     * ssidInput.
     */
    final EditText passwordField;

    WifiInfoSendListener(SettingIPCActivity activity, EditText passwordField) {
        this.activity = activity;
        this.passwordField = passwordField;
    }

    /**
     * 发送配置的机主路由器的wi-fi名和密码给IPC
     */
    @Override
    public void onClick(View v) {
        // Emptiness is checked after trimming, as the values are sent.
        if (TextUtils.isEmpty(activity.ssidInput.getText().toString().trim()) || TextUtils.isEmpty(passwordField.getText().toString().trim())) {
            ToolUtils.showTip(activity, "family_wifi_info_not_null", false);
        } else {
            WifiInfoRequest request = new WifiInfoRequest();
            request.setIpaddr(IPCConstants.IPC_IP_ADDR);
            request.setPort(IPCConstants.IPC_PORT);
            request.setSSID(activity.ssidInput.getText().toString().trim());
            request.setPWD(passwordField.getText().toString().trim());
            // Passing this listener lets the callback reread the same two fields when it opens the
            // connect screen.
            FamilyManager.getFamilyManager().sendWifiInfoToIPC(request, new WifiInfoSendCallback(WifiInfoSendListener.this, activity));
        }
    }
}
