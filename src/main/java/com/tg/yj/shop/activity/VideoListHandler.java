/*
 * Handler for the video list: message 0 loads the thumbnail at index msg.arg1 through the activity
 * and redraws the list; other codes are ignored.
 */
package com.tg.yj.shop.activity;

import android.os.Handler;
import android.os.Message;

class VideoListHandler extends Handler {
	final VideoListActivity activity;
	
	VideoListHandler(VideoListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.getThumbnail(msg.arg1);
			activity.videoAdapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
	}
}
