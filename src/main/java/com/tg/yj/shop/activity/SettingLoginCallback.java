/*
 * Handles the login reply on the setting screen. It closes and clears any open login progress
 * dialog, then on success saves the credentials and finishes; any other result opens
 * LoginActivity.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;

import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.ReturnCode;

class SettingLoginCallback extends PDialogListener {

    final SettingIPCActivity activity;

    SettingLoginCallback(SettingIPCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPostExecute(int result) {
        // Clearing loginListener after dismissing it means a later reply finds it null and does
        // not dismiss it again.
        if (activity.loginListener != null) {
            activity.loginListener.dismissPD();
            activity.loginListener = null;
        }
        // Success saves the credentials, which the connect button and retry handler reuse. Any
        // other code opens the login screen.
        if (result == ReturnCode.SUCCESS) {
            activity.prefs.put("lately_account", activity.account);
            activity.prefs.put("lately_password", activity.password);
            activity.finish();
        } else {
            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
