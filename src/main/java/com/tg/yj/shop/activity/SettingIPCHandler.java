/*
 * Polls the Wi-Fi state on the handler's thread. For message 1, it sends the request with the
 * saved account and password once Wi-Fi is connected; otherwise it reposts itself through the
 * activity's retryHandler.
 */
package com.tg.yj.shop.activity;

import android.os.Handler;
import android.os.Message;

import com.tg.yj.shop.utils.ToolUtils;

class SettingIPCHandler extends Handler {

    final SettingIPCActivity activity;

    SettingIPCHandler(SettingIPCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (ToolUtils.isWifiConnected(activity)) {
                    activity.account = activity.prefs.getString("lately_account", "");
                    activity.password = activity.prefs.getString("lately_password", "");
                    activity.requestIpcTcs(activity.account, activity.password);
                } else {
                    // 1s后再次检查wifi是否已连接
                    activity.retryHandler.sendEmptyMessageDelayed(1, 1000L);
                }
                break;
        }
    }
}
