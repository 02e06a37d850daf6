/*
 * SDK notify callback that stores the latest play handle on the owner and logs every notification.
 * When the total file time or the current play time arrives, it saves that value on the owner; the
 * other listed keys are matched but trigger nothing.
 */
package com.tg.yj.shop.utils;

import com.tongguan.yuanjian.family.Utils.TGClientSDK;

class PlayVideoUtilNotifyCallback implements TGClientSDK.TGNotify {
    final PlayVideoUtil playVideoUtil;

    PlayVideoUtilNotifyCallback(PlayVideoUtil playVideoUtil) {
        this.playVideoUtil = playVideoUtil;
    }

    @Override
    public void onCallback(int playHandle, String key, int value, int context) {
        // The handle is updated before the key is checked, so notifications with unlisted keys
        // also refresh it.
        playVideoUtil.playHandle = playHandle;
        LogUtil.i("Notify", String.format("handle-->%d key-->%s value-->%d context-->%d", playHandle, key, value, context));
        // Branches with empty bodies take no action, and keys outside this chain are only logged
        // above.
        if ("file_size".equals(key)) {// 正在播放的文件大小
        } else if ("file_time".equals(key)) {// 文件总时长
            LogUtil.i("Notify", "file total time-->" + value);
            playVideoUtil.fileTime = value;
        } else if ("play_file_pos".equals(key)) {// 播放当前文件中的位置
        } else if ("play_file_time".equals(key)) {// 文件当前播放时间
            LogUtil.i("Notify", "play file time-->" + value);
            playVideoUtil.playTime = value;
        } else if ("play_finished".equals(key)) {// 播放结束
        } else if ("play_time".equals(key)) {// 图像码流播放当前时间
            LogUtil.i("Notify", "play time-->" + value);
        }
    }
}
