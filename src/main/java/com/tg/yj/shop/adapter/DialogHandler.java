/*
 * Treats every posted message as a no-response timeout. If the listener's dialog is still open, it
 * marks the user as not logged in, dismisses and clears the dialog, and shows a tip.
 */
package com.tg.yj.shop.adapter;

import android.os.Handler;
import android.os.Message;

import com.tg.yj.shop.R;
import com.tg.yj.shop.service.MsgService;
import com.tg.yj.shop.utils.ToolUtils;

class DialogHandler extends Handler {
    final PDialogListener listener;

    DialogHandler(PDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message message) {
        // The message's content is ignored. A null dialog means it was already closed, so nothing
        // happens.
        if (this.listener.dialog != null) {
            MsgService.isUserLogin = false;
            this.listener.dialog.dismiss();
            this.listener.dialog = null;
            ToolUtils.showTip(this.listener.activity, R.string.no_response);
        }
    }
}
