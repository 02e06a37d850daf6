package com.tg.yj.shop.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the login screen's clear button for the account field while the field holds text.
 */
class AccountTextWatcher implements TextWatcher {
	final LoginActivity activity;

	AccountTextWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * Subclasses override this to aim the same show/hide rule at another field's clear button, as
	 * PasswordTextWatcher does.
	 */
	View clearButton() {
		return activity.clearAccountButton;
	}

	public void afterTextChanged(Editable s) {
		// GONE rather than INVISIBLE, so the button also gives up its space while the field is
		// empty.
		clearButton().setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
