/*
 * Opens CloudplayActivity for the tapped cloud recording. It passes the camera id and the file id
 * of the videoList entry at the clicked position.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.CloudVideoInfo;

class CloudVideoItemClickListener implements AdapterView.OnItemClickListener {
	final CloudVideoActivity activity;

	CloudVideoItemClickListener(CloudVideoActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView adapterview, View view, int position,long id) {
		Intent intent = new Intent(activity, CloudplayActivity.class);
		intent.putExtra("ipc_id", activity.ipcId);
		// position indexes videoList directly, so the list view's rows must be in the same order
		// as videoList.
		intent.putExtra("file_id", ((CloudVideoInfo) activity.videoList.get(position)).getId());
		// The same cloud_storage string fills the name, playback and play type extras.
		intent.putExtra("ipc_name", activity.getString(R.string.cloud_storage));
		intent.putExtra("cloud_playback", activity.getString(R.string.cloud_storage));
		intent.putExtra("play_type", activity.getString(R.string.cloud_storage));
		activity.startActivity(intent);
	}
}
