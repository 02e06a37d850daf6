package com.tg.yj.shop.activity;

import android.content.Intent;

import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.ReturnCode;

class SettingLoginCallback extends PDialogListener {

    final SettingIPCActivity activity3;

    SettingLoginCallback(SettingIPCActivity activity) {
        this.activity3 = activity;
    }

    @Override
    public void onPostExecute(int result) {
        // The dialog is always dismissed and the reference cleared, so no later callback closes it
        // twice.
        if (activity3.loginListener != null) {
            activity3.loginListener.dismissPD();
            activity3.loginListener = null;
        }
        // Success saves the credentials, which the connect button and retry handler reuse. Any
        // other code opens the login screen.
        if (result == ReturnCode.SUCCESS) {
            activity3.prefs.put("lately_account", activity3.account);
            activity3.prefs.put("lately_password", activity3.password);
            activity3.finish();
        } else {
            Intent intent = new Intent();
            intent.setClass(activity3, LoginActivity.class);
            activity3.startActivity(intent);
        }
    }
}
