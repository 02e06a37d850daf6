/*
 * Hosts a CaldroidFragment calendar in the R.id.calendar1 container. On a fresh start it passes
 * the month, the year and the swipe and six-week options as arguments. After a recreation it
 * restores the fragment's state from the saved bundle, and onSaveInstanceState writes that state
 * back under the same key. A CalendarListener built with the activity receives the calendar's
 * events.
 */
package com.tg.yj.shop.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.tg.yj.shop.R;
import com.tg.yj.shop.calendar.CaldroidFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class CaldroidSampleActivity extends FragmentActivity {

	private boolean useCurrentDate = true;

	CaldroidFragment caldroidFragment;

	private CaldroidFragment dialogCaldroidFragment;

	private boolean initialized = false;

	private void validateToday() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String dateStr = formatter.format(new Date());
		try {
			formatter.parse(dateStr);
			CaldroidFragment fragment = caldroidFragment;
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_calendar);
		final SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");

		// Setup caldroid fragment
		caldroidFragment = new CaldroidFragment();

		// If Activity is created after rotation
		if (savedInstanceState != null) {
			// Reads the same key that onSaveInstanceState writes, so the two strings must stay in
			// sync.
			caldroidFragment.restoreStatesFromKey(savedInstanceState,
					"CALDROID_SAVED_STATE");
		}
		// If activity is created from fresh
		else {
			Bundle args = new Bundle();
			if (!useCurrentDate) {
				Calendar.getInstance();
				args.putInt("month", 8);
				args.putInt("year", 2015);
				args.putBoolean("enableSwipe", true);
				args.putBoolean("sixWeeksInCalendar", true);
				caldroidFragment.setArguments(args);
			} else {
				Calendar cal = Calendar.getInstance();
				// Calendar.MONTH is zero-based, so one is added: in March get returns 2 and the
				// argument becomes 3.
				args.putInt("month", cal.get(Calendar.MONTH) + 1);
				args.putInt("year", cal.get(Calendar.YEAR));
				args.putBoolean("enableSwipe", true);
				args.putBoolean("sixWeeksInCalendar", true);
				caldroidFragment.setArguments(args);
			}
		}
		validateToday();
		FragmentTransaction t = this.getSupportFragmentManager()
				.beginTransaction();
		// replace removes any fragment already in the container, such as one the system recreated
		// after rotation, before adding this one.
		t.replace(R.id.calendar1, caldroidFragment);
		t.commit();
		CalendarListener listener = new CalendarListener(this);
		// commit is asynchronous, so setting the listener right after it still happens before the
		// fragment is attached.
		caldroidFragment.setCaldroidListener(listener);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (caldroidFragment != null) {
			caldroidFragment.saveStatesToKey(outState, "CALDROID_SAVED_STATE");
		}

		if (dialogCaldroidFragment != null) {
			dialogCaldroidFragment.saveStatesToKey(outState,
					"DIALOG_CALDROID_SAVED_STATE");
		}
	}
}
