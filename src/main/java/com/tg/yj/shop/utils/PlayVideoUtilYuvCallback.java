/*
 * SDK data callback that routes each incoming buffer. Type 4 with codec 101 goes to the audio
 * player when sound is on, and every other buffer goes to the surface renderer. When the static
 * isPlaying flag is false, the first buffer sets it and posts a task that hides the loading view.
 */
package com.tg.yj.shop.utils;

import com.tongguan.yuanjian.family.Utils.TGClientSDK;

class PlayVideoUtilYuvCallback implements TGClientSDK.YuvCallBack {
    final PlayVideoUtil playVideoUtil;

    PlayVideoUtilYuvCallback(PlayVideoUtil playVideoUtil) {
        this.playVideoUtil = playVideoUtil;
    }

    @Override
    public void onYuvCallback(int i, byte[] data, int startpos, int codec, int type, int audioParam1, int audioParam2, int audioParam4, long timestamp, int i10) {
        if (!PlayVideoUtil.isPlaying) {
            PlayVideoUtil.isPlaying = true;
            playVideoUtil.handler.post(new PlayVideoUtilYuvStartTask(this));
        }
        // Width and height are stored as statics for every buffer, including the audio branch,
        // where the same two parameters also feed getAudioPlayer.
        PlayVideoUtil.imgWidth = audioParam2;
        PlayVideoUtil.imgHeight = audioParam4;
        if (type != 4 || codec != 101) {
            playVideoUtil.surfaceView.getMyRenderer().update(data, audioParam2, audioParam4, startpos);
        } else {
            if (playVideoUtil.soundSwitcherOn) {
                // The audio player is created lazily from the first audio buffer's parameters and
                // reused for all later ones.
                if (playVideoUtil.audioPlayer == null) {
                    playVideoUtil.audioPlayer = AudioPlayer.getAudioPlayer(audioParam1, audioParam4, audioParam2);
                }
                playVideoUtil.audioPlayer.queueInputBuffer(data, startpos);
            }
        }
    }
}
