package com.tg.yj.shop.activity;

import android.app.Activity;

import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.ReturnCode;

class SettingIPCCallback extends PDialogListener {

    final SettingIPCActivity activity;

    SettingIPCCallback(SettingIPCActivity activity, Activity owner) {
        super(owner);
        this.activity = activity;
    }

    @Override
    public void onPostExecute(int result) {
        // The dialog stays open on success and a version update; any other code dismisses it.
        // handleLoginResult runs for every code.
        if (result != ReturnCode.SUCCESS) {
            if(result != ReturnCode.VERSION_UPDATE) {
                if (activity.loginListener != null) {
                    activity.loginListener.dismissPD();
                    activity.loginListener = null;
                }
            }
        }
        activity.handleLoginResult(result);
    }
}
