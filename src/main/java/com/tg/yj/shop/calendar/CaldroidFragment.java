/*
 * Fragment that keeps the shown month in two fields and draws it into a GridView through a string
 * ArrayAdapter: blank strings up to the 1st's weekday, then the day numbers. Grid positions map
 * back to dates by subtracting those blanks, and the arrows move the month with Calendar
 * arithmetic. Each listener call is skipped when no CaldroidListener is set.
 */
package com.tg.yj.shop.calendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.tg.yj.shop.R;

/**
 * A month calendar: the month's days under its name, with arrows to the month before and after.
 * The arguments "month" (1 to 12) and "year" choose the month shown first.
 */
public class CaldroidFragment extends Fragment {
	/**
	 * Month of the year, 1 to 12, unlike Calendar's 0-based months.
	 */
	private int month;
	private int year;
	private CaldroidListener caldroidListener;
	private Button leftArrowButton;
	private TextView monthTitle;
	private ArrayAdapter<String> dayAdapter;

	public void setCaldroidListener(CaldroidListener caldroidListener) {
		this.caldroidListener = caldroidListener;
	}

	public Button getLeftArrowButton() {
		return leftArrowButton;
	}

	/**
	 * Stores the month and year in a nested bundle under key, so several calendars can share one
	 * outState.
	 */
	public void saveStatesToKey(Bundle outState, String key) {
		Bundle state = new Bundle();
		state.putInt("month", month);
		state.putInt("year", year);
		outState.putBundle(key, state);
	}

	public void restoreStatesFromKey(Bundle savedInstanceState, String key) {
		Bundle state = savedInstanceState.getBundle(key);
		if (state != null) {
			// The saved bundle becomes the arguments, which onCreateView reads, so the restore
			// only takes effect if it happens before the view is created.
			setArguments(state);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Calendar today = Calendar.getInstance();
		Bundle args = getArguments();
		// Month and year are read from the arguments on each view creation and fall back to today.
		// Moving the month changes only the fields, so a view recreated without saved state goes
		// back to the argument month.
		month = args != null ? args.getInt("month", today.get(Calendar.MONTH) + 1) : today.get(Calendar.MONTH) + 1;
		year = args != null ? args.getInt("year", today.get(Calendar.YEAR)) : today.get(Calendar.YEAR);

		View view = inflater.inflate(R.layout.calendar_view, container, false);
		monthTitle = (TextView) view.findViewById(R.id.calendar_month_year_textview);
		leftArrowButton = (Button) view.findViewById(R.id.calendar_left_arrow);
		leftArrowButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				moveMonth(-1);
			}
		});
		view.findViewById(R.id.calendar_right_arrow).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				moveMonth(1);
			}
		});
		GridView dayGrid = (GridView) view.findViewById(R.id.calendar_gridview);
		dayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.view_calendar_cell, R.id.calendar_tv);
		dayGrid.setAdapter(dayAdapter);
		dayGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View cell, int position, long id) {
				Date date = dateAt(position);
				if (date != null && caldroidListener != null) {
					caldroidListener.onSelectDate(date, cell);
				}
			}
		});
		dayGrid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View cell, int position, long id) {
				Date date = dateAt(position);
				if (date != null && caldroidListener != null) {
					caldroidListener.onLongClickDate(date, cell);
				}
				// A long click on a blank cell is not consumed.
				return date != null;
			}
		});
		showMonth();
		// Told only after the first month is drawn, so the arrow button the host can fetch already
		// exists.
		if (caldroidListener != null) {
			caldroidListener.onCaldroidViewCreated();
		}
		return view;
	}

	private Calendar firstOfMonth() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, 1);
		return calendar;
	}

	/** Grid cells before the 1st are blank, so the 1st stands under its weekday. */
	private int leadingBlanks() {
		// Sunday is 1 in Calendar, so this gives 0 for a Sunday up to 6 for a Saturday.
		return firstOfMonth().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
	}

	private Date dateAt(int position) {
		// April 2015 starts on a Wednesday, giving 3 blanks, so position 3 is the 1st and position
		// 32 the 30th; blank positions fall below 1 and give null.
		int day = position - leadingBlanks() + 1;
		Calendar calendar = firstOfMonth();
		if (day < 1 || day > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
			return null;
		}
		calendar.set(Calendar.DAY_OF_MONTH, day);
		return calendar.getTime();
	}

	private void moveMonth(int step) {
		Calendar calendar = firstOfMonth();
		// Calendar.add carries the year, so December 2015 plus one gives January 2016.
		calendar.add(Calendar.MONTH, step);
		month = calendar.get(Calendar.MONTH) + 1;
		year = calendar.get(Calendar.YEAR);
		showMonth();
		if (caldroidListener != null) {
			caldroidListener.onChangeMonth(month, year);
		}
	}

	private void showMonth() {
		Calendar calendar = firstOfMonth();
		// The title follows the device locale, for example "April 2015" in English.
		monthTitle.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.getTime()));
		dayAdapter.clear();
		for (int i = 0; i < leadingBlanks(); i++) {
			dayAdapter.add("");
		}
		for (int day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
			dayAdapter.add(String.valueOf(day));
		}
	}
}
