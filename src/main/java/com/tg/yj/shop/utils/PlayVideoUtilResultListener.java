/*
 * Listener that passes an operation result straight to the owner's callback, without checking that
 * the callback is set.
 */
package com.tg.yj.shop.utils;

import com.tg.yj.shop.adapter.PDialogListener;

class PlayVideoUtilResultListener extends PDialogListener {
    final PlayVideoUtil playVideoUtil;

    PlayVideoUtilResultListener(PlayVideoUtil playVideoUtil) {

        this.playVideoUtil = playVideoUtil;
    }

    @Override
    public void onPostExecute(int result) {
        playVideoUtil.callBack.callBack(result);
    }
}
