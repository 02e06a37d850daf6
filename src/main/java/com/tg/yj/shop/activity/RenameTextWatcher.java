/*
 * Sets the rename screen's clear button from the field's length after each edit: visible with one
 * or more characters, gone at zero, including when the clear button empties the field.
 */
package com.tg.yj.shop.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the rename screen's clear button while the name field holds text.
 */
class RenameTextWatcher implements TextWatcher {
	final ReNameActivity activity;

	RenameTextWatcher(ReNameActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
		activity.clearNameButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
