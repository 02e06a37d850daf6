/*
 * Takes every touch on its view and does nothing with any of them.
 */
package com.tg.yj.shop.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class EmptyTouchListener implements View.OnTouchListener {
	final LoginActivity activity;

	EmptyTouchListener(LoginActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The ACTION_UP case only breaks. Returning true marks each event as handled, so the
		// view's own touch handling never sees it.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_UP:
			break;
		}
		return true;
	}
}
