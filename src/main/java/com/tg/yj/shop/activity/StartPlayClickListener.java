package com.tg.yj.shop.activity;

import android.view.View;

/**
 * The big play button: starts play again.
 */
class StartPlayClickListener implements View.OnClickListener {
	final PlayVideoActivity activity;

	StartPlayClickListener(PlayVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each tap calls startPlay, whatever the play state is.
		activity.startPlay();
	}
}
