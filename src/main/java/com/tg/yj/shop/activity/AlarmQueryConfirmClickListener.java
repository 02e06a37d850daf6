/*
 * Confirm handler for the alarm query screen: it requires both a start and an end time, then acts
 * on the activity's requestCode.
 */
package com.tg.yj.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.tg.yj.shop.R;
import com.tg.yj.shop.utils.ToolUtils;

class AlarmQueryConfirmClickListener implements OnClickListener {
	final AlarmQueryActivity activity;
	
	AlarmQueryConfirmClickListener(AlarmQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Both bounds must be chosen. A null or empty start or end time only shows a tip, and
		// nothing is requested.
		if (TextUtils.isEmpty(activity.startTime) || TextUtils.isEmpty(activity.endTime)) {
			ToolUtils.showTip(activity, R.string.tip_select_period);
			return;
		}
		// Code 1 runs the alarm list request and code 4 the cloud storage request, both reporting
		// to the activity's dialogListener. Code 2 returns the range to the caller under
		// "start_time" and "end_time" and closes the screen. Any other code does nothing.
		switch (activity.requestCode) {
		case 1:
			activity.requestAlarmList(activity.dialogListener);
			break;
		case 2:
			Intent intent = new Intent();
			intent.putExtra("start_time", activity.startTime);
			intent.putExtra("end_time", activity.endTime);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
			break;
		case 4:
			activity.requestCloudStorage(activity.dialogListener);
			break;
		default:
			break;
		}
	}
}
