/*
 * Handler bound to the looper it is given, which handles two message codes for the owning
 * PlayVideoStream. Code 1 reruns socket-state handling. Code 2 renders a frame and then sets the
 * activity's requested orientation according to the render result.
 */
package com.tg.yj.shop.utils;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class PlayVideoStreamHandler extends Handler {

    final PlayVideoStream playVideoStream;

    PlayVideoStreamHandler(PlayVideoStream playVideoStream, Looper mainLooper) {
        super(mainLooper);
        this.playVideoStream = playVideoStream;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        // Any other message code does nothing here beyond the base handler call at the end.
        switch (what) {
            case 1:
                playVideoStream.handleSocketState();
                break;
            // Code 2 is the message the frame timer task sends whenever a frame is marked ready.
            case 2:
                // A result of -1 leaves a portrait request as portrait and turns a user-chosen
                // orientation into landscape; any other result hands orientation over to the
                // sensor.
                if (playVideoStream.renderFrame() == -1) {
                    if (playVideoStream.activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        playVideoStream.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else if (playVideoStream.activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_USER) {
                        playVideoStream.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                } else {
                    playVideoStream.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
                break;

        }
        super.handleMessage(msg);
    }
}
