package com.tg.yj.shop.activity;

import android.view.View;
import android.widget.TextView;

import com.tg.yj.shop.adapter.KCalendar;
import com.tg.yj.shop.utils.ResourceUtils;
import com.tg.yj.shop.utils.ToolUtils;

import java.util.Calendar;

/**
 * Jumps the popup calendar to today and highlights it.
 */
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
		// Calendar field 1 is YEAR and 2 is MONTH, which is zero-based, hence the +1.
		this.calendar.showCalendar(now.get(1), now.get(2) + 1);
		// Clears earlier highlights before today is marked.
		this.calendar.clearAll();
		this.calendar.setCalendarDayBgColor(now.getTime(),
				ToolUtils.findIdByResName(this.windows.activity, "drawable", "family_calendar_date_focused"));
		dateView
				.setText(now.get(1)
						+ this.windows.activity.getString(ResourceUtils.parseStringByResName("family_year"))
						+ (now.get(2) + 1)
						+ this.windows.activity.getString(ResourceUtils.parseStringByResName("family_month")));
		Calendar cal = Calendar.getInstance();
		// Field 5 is DAY_OF_MONTH; the format has no zero padding, as in "2014-3-7".
		String str = cal.get(1) + "-" + (cal.get(2) + 1) + "-" + cal.get(5);
		this.windows.activity.dateText.setText(str);
		// Selection is reset to null although today's date is shown.
		this.windows.activity.selectedDate = null;
	}
}
