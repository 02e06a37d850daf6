/*
 * Cancel button of the video delete dialog. It only dismisses activity.deleteDialog and leaves
 * every file and checked mark as it was.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.view.View.OnClickListener;

class VideoListDialogCancelListener implements OnClickListener {
	final VideoListActivity activity;
	
	VideoListDialogCancelListener(VideoListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.deleteDialog.dismiss();
	}
}
