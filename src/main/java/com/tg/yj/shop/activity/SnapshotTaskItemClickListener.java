/*
 * Toggles the repeat day at the clicked position in the activity's selectedDays array, then
 * redraws the repeat list. The position must lie within that array.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class SnapshotTaskItemClickListener implements OnItemClickListener {
	final SnapshotTaskActivity activity;
	
	SnapshotTaskItemClickListener(SnapshotTaskActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedDays[position] = !activity.selectedDays[position];
		activity.repeatAdapter.notifyDataSetChanged();
	}
}
