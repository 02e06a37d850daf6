/*
 * Finishes the help screen on a tap, returning to whatever screen lies below it.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Closes the help screen.
 */
class ProtocolCloseClickListener implements OnClickListener {
	final ProtocolActivity activity;

	ProtocolCloseClickListener(ProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
