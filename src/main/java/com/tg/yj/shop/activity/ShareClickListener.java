package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;

/**
 * Shares the last snapshot taken on this screen through the share screen.
 */
class ShareClickListener implements View.OnClickListener {
	final PlayVideoActivity activity;

	ShareClickListener(PlayVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing happens until a snapshot exists. Only its file path goes to the share screen.
		if (activity.snapshotFilePath == null) {
			return;
		}
		Intent intent = new Intent(activity, ShareActivity.class);
		intent.putExtra("imagepath", activity.snapshotFilePath);
		activity.startActivity(intent);
	}
}
