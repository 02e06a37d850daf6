/*
 * Lets the user pick a start and an end time of day and saves them to preferences under keys
 * chosen by the "jumpto" extra. onCreate creates the preferences helper before initLayout, which
 * reads the stored times into the two text views. Tapping either row opens a 24-hour
 * TimePickerDialog through showDialog, and the listeners built in onCreateDialog write the picked
 * time back into the views as zero-padded "HH:mm". The confirm button copies whatever the views
 * show into preferences and finishes, while the back button finishes without saving.
 */
package com.tg.yj.shop.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.app.TimePickerDialog.OnTimeSetListener;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.tg.yj.shop.utils.PreferencesHelper;
import com.tg.yj.shop.utils.ResourceUtils;
import com.tg.yj.shop.utils.ToolUtils;

import java.util.Calendar;

public class SelectTimeActivity extends BaseActivity {

	TextView startTimeView;
	TextView endTimeView;
	int startHour = 0;
	int startMinute = 0;
	int endHour = 23;
	int endMinute = 59;
	boolean startFlag = false;
	boolean endFlag = false;
	String jumpTo = "";
	PreferencesHelper prefs;

	private void initLayout() {
		ViewGroup bodyView = (ViewGroup) getLayoutInflater().inflate(
				ResourceUtils.parseLayoutByResName("family_selecttime_activity"),
				null);
		setContentView(bodyView);
		TextView titleLeftText = (TextView) bodyView
				.findViewById(ResourceUtils.parseIdByResName("common_title_text"));
		titleLeftText.setText(ResourceUtils.parseStringByResName("family_select_time"));
		ImageButton backImg = (ImageButton) bodyView
				.findViewById(ResourceUtils.parseIdByResName("common_back"));
		backImg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// With no extras, jumpTo stays empty, so the views show the camera keys and the confirm
		// handler saves nothing.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			jumpTo = extras.getString("jumpto");
		}
		ImageButton rightBtn = (ImageButton) bodyView
				.findViewById(ResourceUtils.parseIdByResName("common_sure"));
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Camera mode saves both views under the "cam" keys. Alarm mode saves the start
				// view under "alarmrepeatweek" and the end view under "alarmendtime". Any other
				// value saves nothing but still finishes.
				if (jumpTo.equalsIgnoreCase("camera")) {
					prefs.put("camstarttime", startTimeView.getText().toString()
							.trim());
					prefs.put("camendtime", endTimeView.getText().toString()
							.trim());
				} else if (jumpTo.equalsIgnoreCase("alarm")) {
					prefs.put("alarmrepeatweek",
							startTimeView.getText().toString().trim());
					prefs.put("alarmendtime", endTimeView.getText().toString()
							.trim());
				}
				finish();
			}
		});

		startTimeView = (TextView) bodyView.findViewById(ResourceUtils.parseIdByResName("starttime"));
		// Alarm mode reads the "alarm" keys. Every other mode, including an empty one, reads the
		// camera keys. Each read falls back to the family_time_00 string resource when nothing is
		// stored.
		if (jumpTo.equalsIgnoreCase("alarm")) {
			startTimeView.setText(prefs.getString("alarmrepeatweek", getString(ResourceUtils.parseStringByResName("family_time_00"))));
		} else {
			startTimeView.setText(prefs.getString("camstarttime", getString(ResourceUtils.parseStringByResName("family_time_00"))));
		}
		RelativeLayout startTimeResumeLayout = (RelativeLayout) bodyView
				.findViewById(ResourceUtils.parseIdByResName("relativeLayout"));
		startTimeResumeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startFlag = true;
				endFlag = false;
				// The dialog id picks which listener onCreateDialog attaches. The Activity's
				// managed-dialog mechanism calls onCreateDialog only the first time an id is shown
				// and reuses that dialog afterwards.
				showDialog(1);
			}
		});

		endTimeView = (TextView) bodyView.findViewById(ResourceUtils.parseIdByResName("endtime"));
		if (jumpTo.equalsIgnoreCase("alarm")) {
			endTimeView.setText(prefs.getString("alarmendtime", getString(ResourceUtils.parseStringByResName("family_time_23"))));
		} else {
			endTimeView.setText(prefs.getString("camendtime", getString(ResourceUtils.parseStringByResName("family_time_23"))));
		}
		RelativeLayout endTimeResumeLayout = (RelativeLayout) bodyView
				.findViewById(ResourceUtils.parseIdByResName("relativeLayout2"));
		endTimeResumeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startFlag = false;
				endFlag = true;
				showDialog(2);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.prefs = new PreferencesHelper(this);
		initLayout();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Both pickers open at the current clock time, not at the time already shown in the view,
		// and run in 24-hour mode because of the final true.
		Calendar c = Calendar.getInstance();
		TimePickerDialog dialog = null;
		switch (id) {
		case 1:
			OnTimeSetListener timeListener = new OnTimeSetListener() {
				@Override
				public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
					// Values below 10 get a leading "0", so each side is always two digits; for
					// example, 9 and 5 give "09:05".
					startTimeView.setText((hourOfDay < 10 ? "0" + hourOfDay
							: hourOfDay)
							+ ":"
							+ (minute < 10 ? "0" + minute : minute));
				}
			};
			dialog = new TimePickerDialog(SelectTimeActivity.this, timeListener,
					c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
			break;
		case 2:
			OnTimeSetListener endtimeListener = new OnTimeSetListener() {
				@Override
				public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
					endTimeView.setText((hourOfDay < 10 ? "0" + hourOfDay
							: hourOfDay)
							+ ":"
							+ (minute < 10 ? "0" + minute : minute));
					// When both views hold picker output, the zero-padded "HH:mm" strings sort
					// like times. For example, an end of "08:30" against a start of "22:00"
					// compares negative and shows the tip. The end time stays in the view either
					// way.
					if (endTimeView.getText().toString().compareTo(startTimeView.getText().toString()) < 0) {
						ToolUtils.showTip(SelectTimeActivity.this, ResourceUtils.parseStringByResName("family_begintime_big_endtime"));
					}
				}
			};
			dialog = new TimePickerDialog(SelectTimeActivity.this, endtimeListener,
					c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
			break;
		// Any other id returns null, so no dialog is shown.
		default:
			break;
		}
		return dialog;
	}
}
