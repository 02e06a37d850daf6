/*
 * Handler that dismisses its progress dialog on any message and ignores the message's code and
 * contents.
 */
package com.tg.yj.shop.utils;

import android.os.Handler;
import android.os.Message;

class ProgressDismissHandler extends Handler {
    final ProgressDialog dialog;

    ProgressDismissHandler(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {


            dialog.dismiss();

    }
}
