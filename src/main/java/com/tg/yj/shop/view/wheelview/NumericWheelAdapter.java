/*
 * Wheel adapter for consecutive integers from minValue to maxValue inclusive, optionally
 * formatted.
 */
package com.tg.yj.shop.view.wheelview;

public class NumericWheelAdapter implements WheelAdapter {

    public static final int DEFAULT_MAX_VALUE = 9;
    private int minValue;
    private int maxValue;
    private String format;

    public NumericWheelAdapter() {
        this(0, DEFAULT_MAX_VALUE);
    }

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // The index maps by offset: with min 5, index 2 shows 7, or "07" with format "%02d".
            int value = minValue + index;
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // The range is inclusive, so 0 to 9 gives 10 items.
        return maxValue - minValue + 1;
    }

    @Override
    public int getMaximumLength() {
        // Width in characters of the widest bound, plus one for a minus sign when minValue is
        // negative; -12 to 5 gives 2 + 1 = 3.
        int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int result = Integer.toString(max).length();
        return minValue < 0 ? result + 1 : result;
    }
}
