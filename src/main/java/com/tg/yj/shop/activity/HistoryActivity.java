/*
 * Builds the history screen's bar in code: a back button, today's date as text and a calendar
 * button. Tapping the date or the button opens PopupWindows. The popup lays out month navigation,
 * a KCalendar grid and today and cancel buttons, and shows itself under its anchor as soon as it
 * is built. Each listener it creates receives both the popup and this activity.
 */
package com.tg.yj.shop.activity;

import java.util.Calendar;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.KCalendar;

/**
 * Picks a day for the history: the date, and a month calendar that opens from it or from the
 * calendar button.
 */
public class HistoryActivity extends BaseActivity {
	TextView dateText;
	String selectedDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.HORIZONTAL);
		page.setGravity(Gravity.CENTER_VERTICAL);
		ImageButton back = new ImageButton(this);
		back.setImageResource(R.drawable.title_back);
		back.setOnClickListener(new HistoryFinishClickListener(this));
		page.addView(back);
		dateText = new TextView(this);
		dateText.setTextColor(Color.BLACK);
		dateText.setPadding(24, 24, 24, 24);
		Calendar today = Calendar.getInstance();
		// Calendar.MONTH counts from 0, hence the +1. The parts are not zero-padded, so day 5 of
		// month index 2 reads as year-3-5.
		dateText.setText(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-"
				+ today.get(Calendar.DAY_OF_MONTH));
		dateText.setOnClickListener(new PopupOpenClickListener(this));
		page.addView(dateText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		ImageButton calendarButton = new ImageButton(this);
		calendarButton.setImageResource(R.drawable.selector_btn_search);
		// This listener also receives the button itself, while the date text's listener receives
		// only the activity.
		calendarButton.setOnClickListener(new PopupButtonClickListener(this, calendarButton));
		page.addView(calendarButton);
		setContentView(page);
	}

	/** The month calendar, shown under the view that opened it. */
	class PopupWindows extends PopupWindow {
		final HistoryActivity activity;

		/**
		 * Constructing the popup also shows it through showAsDropDown at the end, so callers only
		 * create one, with an anchor that is already laid out.
		 */
		PopupWindows(Context context, View anchor) {
			super(context);
			activity = HistoryActivity.this;
			LinearLayout content = new LinearLayout(context);
			content.setOrientation(LinearLayout.VERTICAL);
			content.setBackgroundColor(Color.WHITE);
			KCalendar calendar = new KCalendar(context);
			LinearLayout header = new LinearLayout(context);
			Button previous = new Button(context);
			previous.setText("<");
			previous.setOnClickListener(new PrevMonthClickListener(this, activity, calendar));
			TextView month = new TextView(context);
			month.setGravity(Gravity.CENTER);
			month.setTextColor(Color.BLACK);
			Button next = new Button(context);
			next.setText(">");
			next.setOnClickListener(new NextMonthClickListener(this, activity, calendar));
			header.addView(previous);
			header.addView(month, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			header.addView(next);
			content.addView(header);
			// The month title is filled by calling the change listener once by hand, with the
			// current year and the 1-based month, since no change has happened yet when the popup
			// opens.
			CalendarDateChangedListener monthShown = new CalendarDateChangedListener(this, activity, month);
			calendar.setOnCalendarDateChangedListener(monthShown);
			Calendar now = Calendar.getInstance();
			monthShown.onCalendarDateChanged(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
			calendar.setOnCalendarClickListener(new HistoryDayClickListener(this, activity, calendar));
			content.addView(calendar);
			LinearLayout footer = new LinearLayout(context);
			Button today = new Button(context);
			today.setText(R.string.day);
			today.setOnClickListener(new TodayClickListener(this, activity, calendar, month));
			Button close = new Button(context);
			close.setText(R.string.cancel);
			close.setOnClickListener(new PopupDismissClickListener(this, activity));
			footer.addView(today, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			footer.addView(close, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			content.addView(footer);
			setContentView(content);
			setWidth(LayoutParams.MATCH_PARENT);
			setHeight(LayoutParams.WRAP_CONTENT);
			// Being focusable lets the popup take key and touch focus from the screen under it
			// while it is open.
			setFocusable(true);
			showAsDropDown(anchor);
		}
	}
}
