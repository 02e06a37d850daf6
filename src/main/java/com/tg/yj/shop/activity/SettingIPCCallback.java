package com.tg.yj.shop.activity;

import android.app.Activity;

import com.tg.yj.shop.adapter.PDialogListener;

class SettingIPCCallback extends PDialogListener {

    final SettingIPCActivity activity2;

    SettingIPCCallback(SettingIPCActivity activity, Activity activity1) {
        super(activity1);
        this.activity2 = activity;
    }

    @Override
    public void onPostExecute(int result) {
        // The progress dialog stays open on 0 and 893 and is dismissed on any other code.
        // handleLoginResult runs for every code.
        if (result != 0) {
            if(result != 893) {
                if (activity2.loginListener != null) {
                    activity2.loginListener.dismissPD();
                    activity2.loginListener = null;
                }
            }
        }
        activity2.handleLoginResult(result);
    }
}
