/*
 * Keeps the registration phone field from starting with anything but 1, checking the whole field
 * on every change.
 */
package com.tg.yj.shop.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Phone numbers start with 1: a single first character other than "1" is cleared.
 */
class PhoneTextWatcher implements TextWatcher {
	final PhoneRegisterActivity activity;

	PhoneTextWatcher(PhoneRegisterActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String text = activity.phoneEdit.getText().toString();
		// Typing 5 is cleared. A space before 1 is cleared too, because trim shortens the text but
		// equals compares the untrimmed text. Clearing calls this again with empty text, which
		// does nothing.
		if (text.trim().length() == 1 && !text.equals("1")) {
			activity.phoneEdit.setText("");
		}
	}
}
