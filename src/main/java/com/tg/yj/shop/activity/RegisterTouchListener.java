/*
 * Opens the phone registration screen for a result when a touch on its view is released.
 */
package com.tg.yj.shop.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class RegisterTouchListener implements View.OnTouchListener {
	final LoginActivity activity;

	RegisterTouchListener(LoginActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The action is masked so that only the action type is compared. Returning true for every
		// event, ACTION_DOWN included, means this view goes on receiving the gesture until
		// ACTION_UP.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_UP:
			Intent intent = new Intent();
			intent.setClass(activity, PhoneRegisterActivity.class);
			// The result comes back with request code 1.
			activity.startActivityForResult(intent, 1);
			break;
		}
		return true;
	}
}
