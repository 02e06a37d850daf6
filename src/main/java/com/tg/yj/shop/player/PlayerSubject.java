/*
 * Subject side of the player observer pattern: registration takes plain Objects, playStateChange
 * records a new state, and notifyPlayStateObservers pushes a state to the observers.
 */
package com.tg.yj.shop.player;

public interface PlayerSubject {

    enum PlayState {

        PLAYING("播放"),
        PAUSE("暂停"),
        STOP("停止");

        private String label;
        PlayState(String label){
            this.label = label;
        }
        public String getType(){
            return label;
        }

    }

    public void attach(Object observer);

    public void detach(Object observer);

    public void playStateChange(PlayState newPlayState);

    public void notifyPlayStateObservers(PlayState newPlayState);
}
