/*
 * Handles the connect button. Once ReNameActivity.isEnterReNameActivity is set, it sends the
 * request with the last saved account and password. Otherwise it shows a confirm dialog whose
 * positive button runs ExitApConfirmListener.
 */
package com.tg.yj.shop.activity;

import android.view.View;

import com.tg.yj.shop.utils.YDialogUtils;

class SettingIPCConnectListener implements View.OnClickListener {

    final SettingIPCActivity activity;

    SettingIPCConnectListener(SettingIPCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ReNameActivity.isEnterReNameActivity) {
            // Both values default to an empty string when nothing was saved, and the request still
            // goes out.
            activity.account = activity.prefs.getString("lately_account", "");
            activity.password = activity.prefs.getString("lately_password", "");
            activity.requestIpcTcs(activity.account, activity.password);
        } else {
            YDialogUtils dialogUtils = YDialogUtils.getYDialogUtils();
            dialogUtils.setTitle("family_tips");
            dialogUtils.setContentId("family_connect_ap_exit");
            dialogUtils.setNegativeButton("family_dialog_cancel", false, null);
            dialogUtils.setPositiveButton("family_dialog_sure", true, new ExitApConfirmListener(SettingIPCConnectListener.this));
            dialogUtils.show();
        }
    }
}
