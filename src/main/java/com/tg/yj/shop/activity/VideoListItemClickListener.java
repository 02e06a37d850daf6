/*
 * Item click on the video list. In select mode it flips the item's checked mark and updates the
 * action bar with the new selected count. Otherwise it opens the video file in another app.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.tg.yj.shop.adapter.VideoInfo;

import java.io.File;

class VideoListItemClickListener implements OnItemClickListener {
	final VideoListActivity activity;
	
	VideoListItemClickListener(VideoListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VideoInfo videoInfo = activity.videoInfos.get(position);
		if (activity.selectMode) {
			videoInfo.setIsChecked(!videoInfo.getIsChecked());
			activity.actionBar.changeChecked(activity.getSelectedItem());
			activity.videoAdapter.notifyDataSetChanged();
		} else {
			File file = new File(videoInfo.getPath());
			Intent intent = new Intent();
			// The ACTION_VIEW intent carries the file Uri with the type from getMimeType, which
			// decides which apps are offered to play the file.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(android.content.Intent.ACTION_VIEW);
			String type = activity.getMimeType(file);
			intent.setDataAndType(Uri.fromFile(file), type);
			activity.startActivity(intent);
		}
	}
}
