/*
 * Rewrites the popup title when the calendar changes month as the year, the localized year word,
 * the month and the localized month word, with the month number unpadded as KCalendar passes it.
 */
package com.tg.yj.shop.activity;

import android.widget.TextView;

import com.tg.yj.shop.adapter.KCalendar;
import com.tg.yj.shop.utils.ResourceUtils;

class CalendarDateChangedListener implements KCalendar.OnCalendarDateChangedListener {

	final HistoryActivity.PopupWindows windows;
	final HistoryActivity activity;
	final TextView dateView;

	CalendarDateChangedListener(HistoryActivity.PopupWindows windows, HistoryActivity activity, TextView dateView) {
		this.windows = windows;
		this.activity = activity;
		this.dateView = dateView;
	}

	public void onCalendarDateChanged(int year, int month) {
		// The words are looked up by resource name on every change, through the popup's activity
		// rather than the stored one.
		dateView
				.setText(year
						+ this.windows.activity.getString(ResourceUtils.parseStringByResName("family_year"))
						+ month
						+ this.windows.activity.getString(ResourceUtils.parseStringByResName("family_month")));
	}
}
