/*
 * Item source for a wheel: text by index, item count and maximum length.
 */
package com.tg.yj.shop.view.wheelview;

public interface WheelAdapter {
    String getItem(int index);
    int getItemsCount();
    int getMaximumLength();
}
