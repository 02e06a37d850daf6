/*
 * Wheel adapter over a fixed array that shows each element's toString.
 */
package com.tg.yj.shop.view.wheelview;

public class ArrayWheelAdapter implements WheelAdapter {

    /**
     * Used as the maximum length when the caller gives none.
     */
    public static final int DEFAULT_LENGTH = -1;
    private Object[] items;
    private int maxLength;

    public ArrayWheelAdapter(Object[] items) {
        this(items, DEFAULT_LENGTH);
    }

    public ArrayWheelAdapter(Object[] items, int maxLength) {
        this.items = items;
        this.maxLength = maxLength;
    }

    @Override
    public String getItem(int index) {
        // An out-of-range index returns null instead of throwing; with 3 items, index 3 or -1
        // gives null.
        if (index >= 0 && index < items.length) {
            return items[index].toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public int getMaximumLength() {
        return maxLength;
    }

}
