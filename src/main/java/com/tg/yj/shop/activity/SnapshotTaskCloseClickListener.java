/*
 * Click handler that closes the snapshot task screen by finishing the activity it was built with;
 * it keeps no other state.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.view.View.OnClickListener;

class SnapshotTaskCloseClickListener implements OnClickListener {
	final SnapshotTaskActivity activity;
	
	SnapshotTaskCloseClickListener(SnapshotTaskActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
