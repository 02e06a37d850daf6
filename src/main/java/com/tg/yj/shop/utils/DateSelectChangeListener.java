/*
 * Wheel change listener that, on every value change, rebuilds the day range for the chosen year
 * and month and refreshes the owner's date text.
 */
package com.tg.yj.shop.utils;

import com.tg.yj.shop.view.wheelview.OnWheelChangedListener;
import com.tg.yj.shop.view.wheelview.WheelView;

class DateSelectChangeListener implements OnWheelChangedListener {
    final DateSelectUtils dateSelectUtils;

    DateSelectChangeListener(DateSelectUtils dateSelectUtils) {
        this.dateSelectUtils = dateSelectUtils;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Year index 0 is 1970 here, not 2000 as in the date picker, so index 50 gives 2020; month
        // index 0 gives January.
        int currentYear = dateSelectUtils.yearWheel.getCurrentItem() + 1970;
        int currentMonth = dateSelectUtils.monthWheel.getCurrentItem() + 1;
        DateSelectUtils.updateDays(dateSelectUtils, currentYear, currentMonth);
        dateSelectUtils.updateDateText();

    }
}
