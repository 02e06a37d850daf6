/*
 * Opens a confirm dialog for the recording on screen. Deletion runs only through
 * SeeVideoDeleteCallback on the positive button, while the negative button has no callback.
 */
package com.tg.yj.shop.activity;

import android.view.View;

import com.tg.yj.shop.utils.YDialogUtils;

/**
 * Asks before the recording on screen is deleted.
 */
class SeeVideoDeleteClickListener implements View.OnClickListener {
	final SeeVideoActivity activity;

	SeeVideoDeleteClickListener(SeeVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		YDialogUtils dialog = YDialogUtils.getYDialogUtils();
		dialog.setTitle("delete_title");
		dialog.setContentId("delete_video");
		dialog.setNegativeButton("cancel", false, null);
		dialog.setPositiveButton("confirm", true, new SeeVideoDeleteCallback(this));
		dialog.show();
	}
}
