/*
 * Click handler that closes the video list screen by finishing the activity it was built with; it
 * keeps no other state.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.view.View.OnClickListener;

class VideoListCloseClickListener implements OnClickListener {
	final VideoListActivity activity;
	
	VideoListCloseClickListener(VideoListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
