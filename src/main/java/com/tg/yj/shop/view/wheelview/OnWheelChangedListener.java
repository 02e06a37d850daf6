/*
 * Callback receiving a wheel and its old and new values on change.
 */
package com.tg.yj.shop.view.wheelview;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
