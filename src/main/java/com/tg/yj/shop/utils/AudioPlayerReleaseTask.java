/*
 * Runnable that tears down an AudioPlayer: it stops and releases its AudioTrack, quits the looper
 * behind its handler, and clears both fields.
 */
package com.tg.yj.shop.utils;

class AudioPlayerReleaseTask implements Runnable {
    final AudioPlayer player;

    AudioPlayerReleaseTask(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.audioTrack.pause();//停止播放
        player.audioTrack.flush();//刷新缓冲区
        player.audioTrack.stop();//停止AudioTrack
        player.audioTrack.release();//释放
        player.audioTrack = null;
        // The looper has to be read through the handler here, before the handler field is cleared
        // on the next line.
        player.handler.getLooper().quit();// 退出播放线程
        player.handler = null;
    }
}
