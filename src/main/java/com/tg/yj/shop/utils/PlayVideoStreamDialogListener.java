/*
 * Session result listener: a session ID of 0 sends the owner into its socket-state handling, and
 * any other ID hides the loading view. In both cases the ID is passed on to the owner's callback.
 */
package com.tg.yj.shop.utils;

import com.tg.yj.shop.adapter.PDialogListener;

class PlayVideoStreamDialogListener extends PDialogListener {
    final PlayVideoStream playVideoStream;

    PlayVideoStreamDialogListener(PlayVideoStream playVideoStream) {
        this.playVideoStream = playVideoStream;
    }

    @Override
    public void onPostExecute(int sessionID) {
        if (sessionID == 0) {
            playVideoStream.handleSocketState();
        } else {
            playVideoStream.hideLoading();
        }
        playVideoStream.callBack.callBack(sessionID);
    }
}
