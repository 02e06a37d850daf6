/*
 * Finishes the rename screen on a tap without sending anything, so an edited name is dropped.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Closes the rename screen.
 */
class ReNameCloseClickListener implements OnClickListener {
	final ReNameActivity activity;

	ReNameCloseClickListener(ReNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
