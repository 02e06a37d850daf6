package com.tg.yj.shop.activity;

import android.view.View;

/**
 * Shows the login screen's clear button for the password field while the field holds text.
 */
class PasswordTextWatcher extends AccountTextWatcher {

	PasswordTextWatcher(LoginActivity activity) {
		super(activity);
	}

	@Override
	View clearButton() {
		// Only the button differs; the show/hide rule comes from AccountTextWatcher.
		return activity.clearPasswordButton;
	}
}
