/*
 * Concrete player subject that stores each new state before notifying observers, so an observer
 * calling getPlayState sees the new value.
 */
package com.tg.yj.shop.player;

public class MyPlayerSubject extends AbstractPlayerSubject {

    private PlayState playState;

    public PlayState getPlayState() {
        return playState;
    }

    @Override
    public void playStateChange(PlayState newPlayState) {

        setPlayState(newPlayState);

        notifyPlayStateObservers(newPlayState);
    }
    public void setPlayState(PlayState playState) {
        this.playState = playState;
    }
}
