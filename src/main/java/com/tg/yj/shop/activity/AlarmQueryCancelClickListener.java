/*
 * Closes the alarm query screen with RESULT_CANCELED, so a caller that started it for a result
 * gets a cancel and no time range.
 */
package com.tg.yj.shop.activity;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class AlarmQueryCancelClickListener implements OnClickListener {
	final AlarmQueryActivity activity;
	
	AlarmQueryCancelClickListener(AlarmQueryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
