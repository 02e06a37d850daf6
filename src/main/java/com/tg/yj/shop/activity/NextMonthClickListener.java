/*
 * Turns the history calendar popup one month forward. Only the calendar page moves, and the
 * selected date and the date text stay unchanged.
 */
package com.tg.yj.shop.activity;

import android.view.View;

import com.tg.yj.shop.adapter.KCalendar;

class NextMonthClickListener implements View.OnClickListener {

	final HistoryActivity.PopupWindows windows;
	final HistoryActivity activity;
	final KCalendar calendar;

	NextMonthClickListener(HistoryActivity.PopupWindows windows, HistoryActivity activity, KCalendar calendar) {
		this.windows = windows;
		this.activity = activity;
		this.calendar = calendar;
	}

	public void onClick(View v) {
		this.calendar.nextMonth();
	}
}
