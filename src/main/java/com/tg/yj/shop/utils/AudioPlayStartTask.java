/*
 * Runnable that starts playback on the given player's AudioTrack and then sets both stereo
 * channels to full volume.
 */
package com.tg.yj.shop.utils;

class AudioPlayStartTask implements Runnable {
    final AudioPlayer player;

    AudioPlayStartTask(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.audioTrack.play();
        player.audioTrack.setStereoVolume(1,1);
    }
}
