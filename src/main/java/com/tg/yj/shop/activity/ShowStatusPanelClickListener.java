/*
 * Holds its PlayVideoActivity; a click only sets the activity's press-to-talk layout to visible
 * and never hides it.
 */
package com.tg.yj.shop.activity;

import android.view.View;

/**
 * Opens the press-to-talk panel.
 */
class ShowStatusPanelClickListener implements View.OnClickListener {
	final PlayVideoActivity activity;

	ShowStatusPanelClickListener(PlayVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pressTalkLayout.setVisibility(View.VISIBLE);
	}
}
