/*
 * Delete button handler on the snapshot task screen. It only opens a confirmation dialog; the
 * delete request itself is sent from that dialog's confirmYes.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.tg.yj.shop.R;

class SnapshotDeleteClickListener implements OnClickListener {
	final SnapshotTaskActivity activity;
	
	SnapshotDeleteClickListener(SnapshotTaskActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		new SnapshotDeleteConfirmDialog(this, activity, activity.getString(R.string.delete_title), activity.getString(R.string.delete_task)).show();
	}
}
