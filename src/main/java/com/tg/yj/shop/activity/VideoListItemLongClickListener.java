/*
 * A long press anywhere on the video list turns select mode on or off, shows or dismisses the
 * action bar to match, and redraws the items.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

class VideoListItemLongClickListener implements OnItemLongClickListener {
	final VideoListActivity activity;
	
	VideoListItemLongClickListener(VideoListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.selectMode) {
			activity.selectMode = false;
			activity.videoAdapter.notifyDataSetChanged();
			activity.actionBar.dismiss();
		} else {
			activity.selectMode = true;
			activity.videoAdapter.notifyDataSetChanged();
			activity.actionBar.show();
		}
		// Returning true consumes the long press, so the item click is not fired as well.
		return true;
	}
}
