/*
 * View that builds a fixed 6 by 7 grid of TextViews once in the constructor and refills it on each
 * showCalendar call, which lastMonth and nextMonth drive. cellValues mirrors the grid, so a cell's
 * date string can be found by row and column, and setCalendarDayBgColor marks cells by matching
 * that string. Each redraw clears all marks and then tells the date-changed listener the new year
 * and month.
 */
package com.tg.yj.shop.adapter;

import java.util.Calendar;
import java.util.Date;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A month grid of six weeks from Sunday. Each cell's value is its date as "yyyy-M-d"; the days of
 * the months before and after that fill the first and last weeks are greyed.
 */
public class KCalendar extends LinearLayout {

	public interface OnCalendarClickListener {
		void onCalendarClick(int row, int col, String dateFormat);
	}

	public interface OnCalendarDateChangedListener {
		void onCalendarDateChanged(int year, int month);
	}

	public OnCalendarClickListener onCalendarClickListener;
	private OnCalendarDateChangedListener onCalendarDateChangedListener;
	public final String[][] cellValues = new String[6][7];
	private final TextView[][] cells = new TextView[6][7];
	private int calendarYear;
	private int calendarMonth;

	public KCalendar(Context context) {
		this(context, null);
	}

	public KCalendar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// One click listener instance is shared by all 42 cells.
		CalendarItemClickListener clickListener = new CalendarItemClickListener(this);
		for (int row = 0; row < 6; row++) {
			LinearLayout week = new LinearLayout(context);
			for (int col = 0; col < 7; col++) {
				TextView cell = new TextView(context);
				cell.setGravity(Gravity.CENTER);
				cell.setPadding(0, 12, 0, 12);
				cell.setOnClickListener(clickListener);
				week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
				cells[row][col] = cell;
			}
			addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		Calendar now = Calendar.getInstance();
		// Shows the current month at construction; no date-changed listener can be set yet, so
		// none is told.
		showCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
	}

	public void setOnCalendarClickListener(OnCalendarClickListener listener) {
		onCalendarClickListener = listener;
	}

	public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener listener) {
		onCalendarDateChangedListener = listener;
	}

	public int getCalendarMonth() {
		return calendarMonth;
	}

	/** Shows the month (1 to 12) of the year. */
	public void showCalendar(int year, int month) {
		calendarYear = year;
		calendarMonth = month;
		Calendar day = Calendar.getInstance();
		// Clearing drops the time of day, so only the date fields count.
		day.clear();
		day.set(year, month - 1, 1);
		// Steps back to the Sunday on or before the 1st. For April 2015 the 1st is a Wednesday
		// (4), so 1 - 4 = -3 gives 29 March, and the 42 cells run to 9 May.
		day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
		for (int row = 0; row < 6; row++) {
			for (int col = 0; col < 7; col++) {
				int cellMonth = day.get(Calendar.MONTH) + 1;
				cellValues[row][col] = format(day);
				cells[row][col].setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
				cells[row][col].setTextColor(cellMonth == month ? Color.BLACK : Color.GRAY);
				day.add(Calendar.DAY_OF_MONTH, 1);
			}
		}
		// Old marks are removed on every redraw, so a host must mark dates again after each month
		// change.
		removeAllBgColor();
		if (onCalendarDateChangedListener != null) {
			onCalendarDateChangedListener.onCalendarDateChanged(year, month);
		}
	}

	private static String format(Calendar day) {
		// Month and day are not zero-padded, so 9 April 2015 gives "2015-4-9".
		return day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
	}

	public void lastMonth() {
		// January wraps to December of the year before; nextMonth likewise wraps December to
		// January of the next year.
		showCalendar(calendarMonth == 1 ? calendarYear - 1 : calendarYear, calendarMonth == 1 ? 12 : calendarMonth - 1);
	}

	public void nextMonth() {
		showCalendar(calendarMonth == 12 ? calendarYear + 1 : calendarYear, calendarMonth == 12 ? 1 : calendarMonth + 1);
	}

	public void removeAllBgColor() {
		for (TextView[] week : cells) {
			for (TextView cell : week) {
				cell.setBackgroundColor(Color.TRANSPARENT);
			}
		}
	}

	public void clearAll() {
		removeAllBgColor();
	}

	/** Marks the cell of the date ("yyyy-M-d") with the drawable. */
	public void setCalendarDayBgColor(String date, int drawable) {
		for (int row = 0; row < 6; row++) {
			for (int col = 0; col < 7; col++) {
				// This is an exact string match, so "2015-04-09" marks nothing, and a matching
				// date in a greyed cell from an adjacent month is marked too.
				if (cellValues[row][col].equals(date)) {
					cells[row][col].setBackgroundResource(drawable);
				}
			}
		}
	}

	public void setCalendarDayBgColor(Date date, int drawable) {
		Calendar day = Calendar.getInstance();
		day.setTime(date);
		setCalendarDayBgColor(format(day), drawable);
	}
}
