/*
 * Delete handler for the video list. It deletes the file of every checked item and keeps the
 * unchecked items in a new list, which replaces activity.videoInfos. It then refreshes the adapter
 * and closes the delete dialog.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.tg.yj.shop.adapter.VideoInfo;
import com.tg.yj.shop.utils.ToolUtils;

import java.io.File;
import java.util.ArrayList;

class VideoListDeleteClickListener implements OnClickListener {
	final VideoListActivity activity;
	
	VideoListDeleteClickListener(VideoListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ArrayList<VideoInfo> temp = new ArrayList<VideoInfo>();
		for (int i = 0; i < activity.videoInfos.size(); i ++) {
			VideoInfo videoInfo = activity.videoInfos.get(i);
			if (!videoInfo.getIsChecked()) {
				temp.add(videoInfo);
			} else {
				File file = new File(videoInfo.getPath());
				ToolUtils.deleteFile(file);
			}
		}
		activity.videoInfos = temp;
		// With no videos left the action bar is dismissed. In either case the selected count shown
		// is reset to 0.
		if (activity.videoInfos.size() <= 0) {
			activity.actionBar.dismiss();
		}
		activity.videoAdapter.notifyDataSetChanged();
		activity.actionBar.changeChecked(0);
		activity.deleteDialog.dismiss();
	}
}
