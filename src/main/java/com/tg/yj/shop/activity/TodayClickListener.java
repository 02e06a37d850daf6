/*
 * Jumps the history calendar to today. It shows the current month, clears all marks, highlights
 * today, updates the month title and sets the date text, then clears selectedDate.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.widget.TextView;

import com.tg.yj.shop.adapter.KCalendar;
import com.tg.yj.shop.utils.ResourceUtils;
import com.tg.yj.shop.utils.ToolUtils;

import java.util.Calendar;

class TodayClickListener implements View.OnClickListener {

	final HistoryActivity.PopupWindows windows;
	final HistoryActivity activity;
	final KCalendar calendar;
	final TextView dateView;

	TodayClickListener(HistoryActivity.PopupWindows windows, HistoryActivity activity, KCalendar calendar, TextView dateView) {
		this.windows = windows;
		this.activity = activity;
		this.calendar = calendar;
		this.dateView = dateView;
	}

	public void onClick(View v) {
		Calendar now = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so 1 is added: January is 0 and shows as month 1.
		this.calendar.showCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
		this.calendar.clearAll();
		this.calendar.setCalendarDayBgColor(now.getTime(),
				ToolUtils.findIdByResName(this.windows.activity, "drawable", "family_calendar_date_focused"));
		dateView
				.setText(now.get(Calendar.YEAR)
						+ this.windows.activity.getString(ResourceUtils.parseStringByResName("family_year"))
						+ (now.get(Calendar.MONTH) + 1)
						+ this.windows.activity.getString(ResourceUtils.parseStringByResName("family_month")));
		Calendar cal = Calendar.getInstance();
		// The text is year-month-day without zero padding, so the fifth day appears as "5", not
		// "05".
		String today = cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DAY_OF_MONTH);
		this.windows.activity.dateText.setText(today);
		// selectedDate is set to null rather than to today, so the date shown is not kept as a
		// selection.
		this.windows.activity.selectedDate = null;
	}
}
