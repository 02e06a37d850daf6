/*
 * Each show call builds new year, month and day wheels in code, lays them side by side at equal
 * widths and shows them in an AlertDialog. One change listener is shared by all three wheels; it
 * and the confirm and cancel listeners receive this instance. applyDate writes dateText, the text
 * last built by updateDateText, onto the button.
 */
package com.tg.yj.shop.utils;

import java.util.Calendar;
import java.util.Locale;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tg.yj.shop.adapter.CallBackInterface;
import com.tg.yj.shop.view.wheelview.NumericWheelAdapter;
import com.tg.yj.shop.view.wheelview.WheelView;

/**
 * A date dialog of year (from 1970), month and day wheels. Confirming writes the picked date,
 * "yyyy-MM-dd", on the given button; with confirmFlag the callback is told 1, and cancelling tells
 * it 0.
 */
public class DateSelectUtils {
	CallBackInterface callback;
	WheelView yearWheel;
	WheelView monthWheel;
	WheelView dayWheel;
	String dateText;
	private final Activity activity;

	public DateSelectUtils(Activity activity, CallBackInterface callback) {
		this.activity = activity;
		this.callback = callback;
	}

	public void show(Button button, boolean confirmFlag) {
		Calendar today = Calendar.getInstance();
		yearWheel = new WheelView(activity);
		monthWheel = new WheelView(activity);
		dayWheel = new WheelView(activity);
		yearWheel.setAdapter(new NumericWheelAdapter(1970, 2100));
		monthWheel.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
		// The year item is the offset from 1970, so 2015 is item 45; the month item is the 0-based
		// month.
		yearWheel.setCurrentItem(today.get(Calendar.YEAR) - 1970);
		monthWheel.setCurrentItem(today.get(Calendar.MONTH));
		updateDays(this, today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
		dayWheel.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);
		DateSelectChangeListener changeListener = new DateSelectChangeListener(this);
		yearWheel.addChangingListener(changeListener);
		monthWheel.addChangingListener(changeListener);
		dayWheel.addChangingListener(changeListener);
		LinearLayout wheels = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		wheels.addView(yearWheel, params);
		wheels.addView(monthWheel, params);
		wheels.addView(dayWheel, params);
		// Reset for each dialog so text from an earlier dialog is not applied.
		dateText = null;
		new AlertDialog.Builder(activity).setView(wheels)
				.setPositiveButton(android.R.string.ok, new DateSelectConfirmListener(this, confirmFlag, button))
				.setNegativeButton(android.R.string.cancel, new DateSelectCancelListener(this)).show();
	}

	static void updateDays(DateSelectUtils utils, int year, int month) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, 1);
		int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		int day = utils.dayWheel.getCurrentItem();
		utils.dayWheel.setAdapter(new NumericWheelAdapter(1, days, "%02d"));
		// Clamps the kept day index to the month's last day, so the 31st in April becomes the
		// 30th.
		utils.dayWheel.setCurrentItem(Math.min(day, days - 1));
	}

	void updateDateText() {
		// Locale.US keeps the digits ASCII whatever the device locale; year item 45, month item 3
		// and day item 8 give "2015-04-09".
		dateText = String.format(Locale.US, "%04d-%02d-%02d", yearWheel.getCurrentItem() + 1970,
				monthWheel.getCurrentItem() + 1, dayWheel.getCurrentItem() + 1);
	}

	static void applyDate(DateSelectUtils utils, boolean confirmFlag, Button button) {
		button.setText(utils.dateText);
		// A null callback is skipped even when confirmFlag is set.
		if (confirmFlag && utils.callback != null) {
			utils.callback.callBack(1);
		}
	}
}
