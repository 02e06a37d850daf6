/*
 * Handles taps on the image grid. In edit mode a tap toggles that image's check flag, refreshes
 * the checked count and redraws the grid, and otherwise it opens the pager viewer.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tg.yj.shop.adapter.ImageInfo;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
	final ImageListActivity activity;

	ImageItemClickListener(ImageListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (this.activity.editMode) {
			ImageInfo info = (ImageInfo) this.activity.imageList.get(position);
			info.setCheck(!info.isCheck());
			this.activity.editBar.changeChecked(activity.getSelectedItem());
			this.activity.adapter.notifyDataSetChanged();
		} else {
			Intent intent = new Intent(this.activity, ViewPagerActivity.class);
			intent.putExtra("position", position);
			// The viewer gets the whole fileList and uses the tapped position as its start index.
			intent.putStringArrayListExtra("filelist",
					this.activity.fileList);
			this.activity.startActivity(intent);
		}
	}
}
