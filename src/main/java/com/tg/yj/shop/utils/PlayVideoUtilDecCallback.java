package com.tg.yj.shop.utils;

import com.tongguan.yuanjian.family.Utils.TGClientSDK;

/**
 * Decoded data is ignored; frames are handled by the YUV callback instead.
 */
class PlayVideoUtilDecCallback implements TGClientSDK.DecCallBack {
    final PlayVideoUtil playVideoUtil;

    PlayVideoUtilDecCallback(PlayVideoUtil playVideoUtil) {
        this.playVideoUtil = playVideoUtil;
    }

    @Override
    public void onDecCallback(int i, byte[] bytes, int i1, int codec, int type, int audioParam, int audioParam1, int i4, long timestamp, int i6) {
    }
}
