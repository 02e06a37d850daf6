/*
 * Callback pair for the start and end of a wheel's scrolling.
 */
package com.tg.yj.shop.view.wheelview;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);
    void onScrollingFinished(WheelView wheel);
}
