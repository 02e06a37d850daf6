/*
 * Listener that forwards an operation result to the owner's callback only when one is set, so a
 * null callback is skipped silently.
 */
package com.tg.yj.shop.utils;

import com.tg.yj.shop.adapter.PDialogListener;

class PlayVideoUtilSafeResultListener extends PDialogListener {
    final PlayVideoUtil playVideoUtil;

    PlayVideoUtilSafeResultListener(PlayVideoUtil playVideoUtil) {
        this.playVideoUtil = playVideoUtil;
    }

    @Override
    public void onPostExecute(int result) {
        if (playVideoUtil.callBack != null) {
            playVideoUtil.callBack.callBack(result);
        }
    }
}
