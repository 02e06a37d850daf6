package com.tg.yj.shop.adapter;

import android.view.View;
import android.view.ViewGroup;

class CalendarItemClickListener implements View.OnClickListener {
    final KCalendar calendar;

    CalendarItemClickListener(KCalendar calendar2) {
        this.calendar = calendar2;
    }

    @Override
    public void onClick(View view) {
        // column: position of the clicked cell within its row, 0 if not found
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        // Column of the clicked cell; stays 0 if the view is not found among its parent's
        // children.
        int i = 0;
        int i2 = 0;
        while (true) {
            if (i2 < viewGroup.getChildCount()) {
                if (view.equals(viewGroup.getChildAt(i2))) {
                    i = i2;
                    break;
                }
                i2++;
            } else {
                break;
            }
        }
        // row: position of the row within the calendar grid, 0 if not found
        ViewGroup viewGroup2 = (ViewGroup) viewGroup.getParent();
        // Row of the clicked cell's row view; reset to 0 when the search runs off the end, so a
        // miss reads cell [0][column].
        int i3 = 0;
        while (true) {
            if (i3 < viewGroup2.getChildCount()) {
                if (viewGroup.equals(viewGroup2.getChildAt(i3))) {
                    break;
                }
                i3++;
            } else {
                i3 = 0;
                break;
            }
        }
        if (this.calendar.onCalendarClickListener != null) {
            // Row comes first, then column, matching the cellValues[row][column] indexing.
            this.calendar.onCalendarClickListener.onCalendarClick(i3, i, this.calendar.cellValues[i3][i]);
        }
    }
}
