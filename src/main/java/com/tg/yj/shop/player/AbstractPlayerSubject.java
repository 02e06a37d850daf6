/*
 * Base observer registry for player state. Observers sit in a HashSet, so attaching the same
 * observer twice keeps one entry and notification order is not fixed. The Object-typed attach and
 * detach cast to PlayerObserver and throw ClassCastException for anything else.
 */
package com.tg.yj.shop.player;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractPlayerSubject implements PlayerSubject {

    Set observers = new HashSet();

    public void attach(PlayerObserver observer) {
        observers.add(observer);
    }

    @Override
    public void attach(Object _observer) {
        attach((PlayerObserver) _observer);
    }

    public void detach(PlayerObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void detach(Object _observer) {
        detach((PlayerObserver) _observer);
    }

    @Override
    public void notifyPlayStateObservers(PlayState playState) {
        if (!observers.isEmpty()) {
            for (PlayerObserver observer : (Set<PlayerObserver>) observers) {
                observer.playStateChanged(playState);
            }
        }
    }
}
