/*
 * Timer task that, while the stream is active and a frame is marked ready, clears the ready flag
 * and asks the stream's handler to render it with message 2.
 */
package com.tg.yj.shop.utils;

import java.util.TimerTask;

class PlayVideoStreamTimerTask extends TimerTask {
    final PlayVideoStream.BitmapInitTask holder;

    PlayVideoStreamTimerTask(PlayVideoStream.BitmapInitTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.playVideoStream.streaming && holder.playVideoStream.frameReady) {
            // Clearing the flag first means this task sends at most one render message per ready
            // frame until the flag is set again.
            holder.playVideoStream.frameReady = false;
            holder.playVideoStream.handler.sendEmptyMessage(2);
        }
    }
}
