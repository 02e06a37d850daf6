/*
 * Handles a tap on a calendar day in the history date popup, and closes the popup on every tap.
 */
package com.tg.yj.shop.activity;

import com.tg.yj.shop.adapter.KCalendar;
import com.tg.yj.shop.utils.ToolUtils;

class HistoryDayClickListener implements KCalendar.OnCalendarClickListener {

	final HistoryActivity.PopupWindows windows;
	final HistoryActivity activity;
	final KCalendar calendar;

	HistoryDayClickListener(HistoryActivity.PopupWindows windows, HistoryActivity activity, KCalendar calendar) {
		this.windows = windows;
		this.activity = activity;
		this.calendar = calendar;
	}

	public void onCalendarClick(int row, int col, String dateFormat) {
		// The month is the text between the first and last '-', so "yyyy-12-05" gives 12. A string
		// without two dashes makes substring or parseInt throw.
		int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1,
						dateFormat.lastIndexOf("-")));
		// A day from the previous or next month only flips the page. The -11 checks cover the year
		// wrap, such as tapping month 12 while month 1 is shown.
		if (this.calendar.getCalendarMonth() - month == 1
				|| this.calendar.getCalendarMonth() - month == -11) {
			this.calendar.lastMonth();
		} else if (month - this.calendar.getCalendarMonth() == 1
				|| month - this.calendar.getCalendarMonth() == -11) {
			this.calendar.nextMonth();
		} else {
			this.calendar.removeAllBgColor();
			this.calendar.setCalendarDayBgColor(dateFormat,
					ToolUtils.findIdByResName(this.windows.activity, "drawable", "family_calendar_date_focused"));
			this.windows.activity.selectedDate = dateFormat;
		}
		// selectedDate changes only in the else branch, so after a page flip the text shows the
		// previous selection.
		this.windows.dismiss();
		this.windows.activity.dateText.setText(this.windows.activity.selectedDate);
	}
}
