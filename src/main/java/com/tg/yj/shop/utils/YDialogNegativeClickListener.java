/*
 * Click handler for the tip dialog's cancel button: it dismisses the dialog, clears the shared
 * YDialogUtils instance, and calls back with 0 only when callBackOnSuccess was set.
 */
package com.tg.yj.shop.utils;

import android.view.View;

import com.tg.yj.shop.adapter.CallBackInterface;

class YDialogNegativeClickListener implements View.OnClickListener {
    final YDialogUtils dialogUtils;
    final boolean callBackOnSuccess;
    final CallBackInterface callback;

    YDialogNegativeClickListener(YDialogUtils dialogUtils, boolean callBackOnSuccess, CallBackInterface callback) {
        this.dialogUtils = dialogUtils;
        this.callBackOnSuccess = callBackOnSuccess;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialogUtils.dialog.dismiss();
        YDialogUtils.instance = null;
        if (callBackOnSuccess) {
            // When callBackOnSuccess is true, the callback passed in has to be non-null.
            callback.callBack(0);
        }
    }
}
