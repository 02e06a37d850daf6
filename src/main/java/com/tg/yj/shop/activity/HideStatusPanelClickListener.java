/*
 * Hides the play screen's press-to-talk layout on a tap. It only sets the view to gone and sends
 * nothing to the camera.
 */
package com.tg.yj.shop.activity;

import android.view.View;

/**
 * Closes the press-to-talk panel.
 */
class HideStatusPanelClickListener implements View.OnClickListener {
	final PlayVideoActivity activity;

	HideStatusPanelClickListener(PlayVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pressTalkLayout.setVisibility(View.GONE);
	}
}
