/*
 * Dialog result listener that passes the session ID unchanged to the owner's callback; that
 * callback has to be non-null, since it is not checked.
 */
package com.tg.yj.shop.utils;

import com.tg.yj.shop.adapter.PDialogListener;

class PlayVideoUtilDialogListener extends PDialogListener {
    final PlayVideoUtil playVideoUtil;

    PlayVideoUtilDialogListener(PlayVideoUtil playVideoUtil) {
        this.playVideoUtil = playVideoUtil;
    }

    @Override
    public void onPostExecute(int sessionID) {
        playVideoUtil.callBack.callBack(sessionID);
    }
}
