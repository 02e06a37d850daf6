/*
 * Wheel scroll listener that, once scrolling stops, rebuilds the day wheel for the year and month
 * now selected; the start of a scroll is ignored.
 */
package com.tg.yj.shop.utils;

import com.tg.yj.shop.view.wheelview.OnWheelScrollListener;
import com.tg.yj.shop.view.wheelview.WheelView;

class DatePickerScrollListener implements OnWheelScrollListener {
    final DatePickerUtils datePickerUtils;

    DatePickerScrollListener(DatePickerUtils datePickerUtils) {
        this.datePickerUtils = datePickerUtils;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // Year index 0 is 2000, so index 24 gives 2024; the month index is zero-based, so index 1
        // gives February.
        int currentYear = datePickerUtils.yearWheel.getCurrentItem() + 2000;
        int currentMonth = datePickerUtils.monthWheel.getCurrentItem() + 1;
        DatePickerUtils.updateDays(datePickerUtils, currentYear, currentMonth);
    }
}
