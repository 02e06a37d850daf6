/*
 * Each getInstance call gives a fresh picker; datetimePicker fills its five wheels, shows the
 * dialog, and on dismiss reads the wheels back. Wheel items are indexes: year item plus 2000,
 * month item as Calendar's 0-based month, day item plus 1, hour and minute unchanged. One click
 * listener serves confirm and cancel and one scrolling listener serves year and month; both get
 * this instance and can reach its package-visible fields.
 */
package com.tg.yj.shop.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.view.wheelview.NumericWheelAdapter;
import com.tg.yj.shop.view.wheelview.WheelView;

/**
 * A date-time picker dialog of year, month, day, hour and minute wheels. The year wheel starts at
 * 2000; confirming hands the picked time to the listener as "yyyy-MM-dd HH:mm:ss".
 */
public class DatePickerUtils {

	public interface OnDatetimeSetListener {
		void onDatetimeSet(String datetime, Date date);
	}

	/**
	 * Static, so every instance shares one dialog reference, and each datetimePicker call replaces
	 * it.
	 */
	static Dialog dialog;
	/**
	 * Read only when the dialog is dismissed; the time is reported only if this is true by then.
	 */
	boolean confirmed;
	WheelView yearWheel;
	WheelView monthWheel;
	WheelView dayWheel;
	WheelView hourWheel;
	WheelView minuteWheel;
	private final Activity activity;

	private DatePickerUtils(Activity activity) {
		this.activity = activity;
	}

	public static DatePickerUtils getInstance(Activity activity) {
		return new DatePickerUtils(activity);
	}

	static void updateDays(DatePickerUtils utils, int year, int month) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month - 1, 1);
		int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		int day = utils.dayWheel.getCurrentItem();
		utils.dayWheel.setAdapter(new NumericWheelAdapter(1, days, "%02d"));
		// Keeps the chosen day index but clamps it to the month's last day: item 30 (the 31st) in
		// February 2015, which has 28 days, becomes item 27, the 28th.
		utils.dayWheel.setCurrentItem(Math.min(day, days - 1));
	}

	public void datetimePicker(Date date, String title, final OnDatetimeSetListener listener) {
		View view = activity.getLayoutInflater().inflate(R.layout.dialog_date_time_picker, null);
		((TextView) view.findViewById(R.id.tv_dialog_set_time_title)).setText(title);
		yearWheel = (WheelView) view.findViewById(R.id.wv_year);
		monthWheel = (WheelView) view.findViewById(R.id.wv_month);
		dayWheel = (WheelView) view.findViewById(R.id.wv_day);
		hourWheel = (WheelView) view.findViewById(R.id.wv_hour);
		minuteWheel = (WheelView) view.findViewById(R.id.wv_minute);
		Calendar calendar = Calendar.getInstance();
		// A null date starts the wheels at the current time.
		if (date != null) {
			calendar.setTime(date);
		}
		yearWheel.setAdapter(new NumericWheelAdapter(2000, 2100));
		monthWheel.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
		dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%02d"));
		hourWheel.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
		minuteWheel.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
		// The year item is the offset from 2000, so 2015 is item 15; the month item is Calendar's
		// 0-based month, so March is item 2, shown as "03".
		yearWheel.setCurrentItem(calendar.get(Calendar.YEAR) - 2000);
		monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
		// Resizes the day wheel to the start month before the day is set, so the exact day fits
		// the wheel.
		updateDays(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
		dayWheel.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
		hourWheel.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
		minuteWheel.setCurrentItem(calendar.get(Calendar.MINUTE));
		DatePickerScrollListener scrollListener = new DatePickerScrollListener(this);
		yearWheel.addScrollingListener(scrollListener);
		monthWheel.addScrollingListener(scrollListener);
		DatePickerClickListener clickListener = new DatePickerClickListener(this);
		view.findViewById(R.id.btn_dialog_set_time_confirm).setOnClickListener(clickListener);
		view.findViewById(R.id.btn_dialog_set_time_cancel).setOnClickListener(clickListener);
		// Reset on each call so a confirm from an earlier dialog on this instance does not carry
		// over.
		confirmed = false;
		dialog = new Dialog(activity, R.style.myDialog);
		dialog.setContentView(view);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				if (confirmed) {
					Calendar picked = Calendar.getInstance();
					// Seconds are fixed at 0, and the day item is shifted back by 1 to a day of
					// the month.
					picked.set(yearWheel.getCurrentItem() + 2000, monthWheel.getCurrentItem(),
							dayWheel.getCurrentItem() + 1, hourWheel.getCurrentItem(), minuteWheel.getCurrentItem(), 0);
					Date time = picked.getTime();
					listener.onDatetimeSet(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(time), time);
				}
			}
		});
		dialog.show();
	}
}
