/*
 * Deletes every checked image. Each checked item's file is removed from storage, and only
 * unchecked items go into a new list that replaces imageList.
 */
package com.tg.yj.shop.activity;

import android.view.View;

import com.tg.yj.shop.adapter.ImageInfo;
import com.tg.yj.shop.utils.ToolUtils;

import java.io.File;
import java.util.ArrayList;

class DeleteImagesClickListener implements View.OnClickListener {

	final ImageListActivity activity;
	
	DeleteImagesClickListener(ImageListActivity activity){
		this.activity = activity;
	}
	
	public void onClick(View v) {
		ArrayList<ImageInfo> newList = new ArrayList<ImageInfo>();
		for (int i = 0; i < this.activity.imageList.size(); i++) {
			ImageInfo info = (ImageInfo) this.activity.imageList.get(i);
			if (!info.isCheck()) {
				newList.add(info);
			} else {
				ToolUtils.deleteFile(new File(info.getPath()));
			}
		}
		this.activity.imageList = newList;
		// With no images left there is nothing to edit, so the edit bar is closed.
		if (this.activity.imageList.size() <= 0) {
			this.activity.editBar.dismiss();
		}
		this.activity.adapter.notifyDataSetChanged();
		// The count is reset to 0 because every checked item has just been removed.
		this.activity.editBar.changeChecked(0);
		this.activity.deleteDialog.dismiss();
	}
}
