/*
 * Runnable posted on the owner's handler that hides the loading view once the first data buffer
 * has arrived.
 */
package com.tg.yj.shop.utils;

class PlayVideoUtilYuvStartTask implements Runnable {
    final PlayVideoUtilYuvCallback callback;

    PlayVideoUtilYuvStartTask(PlayVideoUtilYuvCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.playVideoUtil.hideLoading();
    }
}
