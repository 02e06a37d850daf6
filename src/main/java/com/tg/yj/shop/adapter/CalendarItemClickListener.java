/*
 * Turns a tap on a calendar cell into a (row, column) position. It finds the cell among the
 * children of its parent week row, then finds that row among the table's children. It passes the
 * position and the matching entry of the calendar's cellValues to the calendar's click listener,
 * if one is set.
 */
package com.tg.yj.shop.adapter;

import android.view.View;
import android.view.ViewGroup;

class CalendarItemClickListener implements View.OnClickListener {
    final KCalendar calendar;

    CalendarItemClickListener(KCalendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public void onClick(View view) {
        ViewGroup week = (ViewGroup) view.getParent();
        int column = 0;
        int index = 0;
        // Linear scan for the clicked view. If the view is not among the children, column stays 0.
        // Example: tapping the fourth child of the week gives column 3.
        while (true) {
            if (index < week.getChildCount()) {
                if (view.equals(week.getChildAt(index))) {
                    column = index;
                    break;
                }
                index++;
            } else {
                break;
            }
        }
        ViewGroup table = (ViewGroup) week.getParent();
        int row = 0;
        // Same scan for the week within the table. Running past the end resets row to 0, so a row
        // that is not found maps to the first one.
        while (true) {
            if (row < table.getChildCount()) {
                if (week.equals(table.getChildAt(row))) {
                    break;
                }
                row++;
            } else {
                row = 0;
                break;
            }
        }
        if (this.calendar.onCalendarClickListener != null) {
            this.calendar.onCalendarClickListener.onCalendarClick(row, column, this.calendar.cellValues[row][column]);
        }
    }
}
