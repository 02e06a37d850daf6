/*
 * Leaves the history screen by finishing its activity when the attached view is clicked.
 */
package com.tg.yj.shop.activity;

import android.view.View;

class HistoryFinishClickListener implements View.OnClickListener {
	final HistoryActivity activity;

	HistoryFinishClickListener(HistoryActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.finish();
	}
}
