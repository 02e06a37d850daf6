/*
 * Handler held by a BaseSurfaceView; messages with code 1 are matched, but nothing is done for any
 * message.
 */
package com.tg.yj.shop.nogl;

import android.os.Handler;
import android.os.Message;

class ViewMessageHandler extends Handler {

    final BaseSurfaceView surfaceView;

    ViewMessageHandler(BaseSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
        }
    }
}
