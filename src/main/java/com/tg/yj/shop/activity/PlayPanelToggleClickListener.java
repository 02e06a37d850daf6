/*
 * Flips the play screen's PTZ menu between visible and gone on each tap, so two taps return it to
 * its starting state.
 */
package com.tg.yj.shop.activity;

import android.view.View;

/**
 * Shows or hides the PTZ panel.
 */
class PlayPanelToggleClickListener implements View.OnClickListener {
	final PlayVideoActivity activity;

	PlayPanelToggleClickListener(PlayVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.ptzMenuLayout.setVisibility(
				activity.ptzMenuLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
