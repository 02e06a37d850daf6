/*
 * Callback interface that receives each new play state from a player subject.
 */
package com.tg.yj.shop.player;

public interface PlayerObserver {

    void playStateChanged(PlayerSubject.PlayState playState);
}
