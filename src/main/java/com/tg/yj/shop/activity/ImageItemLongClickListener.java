/*
 * A long press switches the image grid into or out of edit mode, redraws the items and shows or
 * hides the edit bar to match.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.widget.AdapterView;

class ImageItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final ImageListActivity activity;

	ImageItemLongClickListener(ImageListActivity activity) {
		this.activity = activity;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (this.activity.editMode) {
			this.activity.editMode = false;
			this.activity.adapter.notifyDataSetChanged();
			this.activity.editBar.dismiss();
		} else {
			this.activity.editMode = true;
			this.activity.adapter.notifyDataSetChanged();
			this.activity.editBar.show();
		}
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}
}
