/*
 * Handles the reply to sending Wi-Fi details to the device. Success opens WifiConnectActivity with
 * the jump target "wifimodel" plus the SSID and password, and failure shows a tip.
 */
package com.tg.yj.shop.activity;

import android.app.Activity;
import android.content.Intent;

import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;

class WifiInfoSendCallback extends PDialogListener {

    final WifiInfoSendListener owner;

    WifiInfoSendCallback(WifiInfoSendListener owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public void onPostExecute(int result) {
        super.onPostExecute(result);
        // 如果发送成功，则进入到WIFI连接界面
        if (result == ReturnCode.SUCCESS) {
            Intent intent = new Intent(owner.activity, WifiConnectActivity.class);
            intent.putExtra("jumpto", "wifimodel");
            // The SSID and password are read again from the fields, trimmed as when they were
            // sent, so any edits made during the request are what gets passed on.
            intent.putExtra("ssid", owner.activity.ssidInput.getText().toString().trim());
            intent.putExtra("pwd", owner.passwordField.getText().toString().trim());
            owner.activity.startActivity(intent);
        } else {
            ToolUtils.showTip(owner.activity, "family_req_fail", false);
        }
    }
}
