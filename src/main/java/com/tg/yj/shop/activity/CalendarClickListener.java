/*
 * Opens CaldroidSampleActivity from the cloud video screen for a result, so the reply comes back
 * to CloudVideoActivity under request code 0.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;

class CalendarClickListener implements View.OnClickListener {
	final CloudVideoActivity activity;

	CalendarClickListener(CloudVideoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(activity, CaldroidSampleActivity.class);
		activity.startActivityForResult(intent, 0);
	}

}
