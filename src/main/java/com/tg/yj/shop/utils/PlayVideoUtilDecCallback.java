/*
 * Decode callback for the client SDK that holds its PlayVideoUtil owner; onDecCallback has an
 * empty body, so decoded data is not acted on.
 */
package com.tg.yj.shop.utils;

import com.tongguan.yuanjian.family.Utils.TGClientSDK;

class PlayVideoUtilDecCallback implements TGClientSDK.DecCallBack {
    final PlayVideoUtil playVideoUtil;

    PlayVideoUtilDecCallback(PlayVideoUtil playVideoUtil) {
        this.playVideoUtil = playVideoUtil;
    }

    @Override
    public void onDecCallback(int handle, byte[] data, int size, int codec, int type, int param1, int param2, int param3, long timestamp, int context) {
    }
}
