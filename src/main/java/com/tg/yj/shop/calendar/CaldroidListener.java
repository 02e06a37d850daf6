package com.tg.yj.shop.calendar;

import java.util.Date;

import android.view.View;

/**
 * What a month calendar tells its host; every method may be left as it is.
 */
public abstract class CaldroidListener {

	public void onSelectDate(Date date, View view) {
	}

	public void onLongClickDate(Date date, View view) {
	}

	public void onChangeMonth(int month, int year) {
	}

	/**
	 * Called at the end of onCreateView, after the grid holds its month.
	 */
	public void onCaldroidViewCreated() {
	}
}
