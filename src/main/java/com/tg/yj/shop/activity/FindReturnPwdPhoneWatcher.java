package com.tg.yj.shop.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

class FindReturnPwdTextWatcher implements TextWatcher {

	final FindReturnPwdActivity activity;

	FindReturnPwdTextWatcher(FindReturnPwdActivity ccb) {
		activity = ccb;
	}

	public void afterTextChanged(Editable editable) {
		// A new click listener is attached after every edit; each one replaces the last.
		activity.getCodeButton.setOnClickListener(new FindReturnPwdClickListener(this));
	}

	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
		// a single character other than "1" is cleared
		if (!activity.phoneInput.getText().toString().equalsIgnoreCase("1")
				&& activity.phoneInput.getText().toString().trim().length() == 1) {
			activity.phoneInput.setText("");
			return;
		}
		if (activity.phoneInput.getText().toString().trim().length() > 0) {
			// The values 0 and 8 are View.VISIBLE and View.GONE: the clear icon and the active
			// button colours show only while the field holds text.
			activity.phoneClearView.setVisibility(0);
			activity.getCodeButton.setBackgroundColor(Color.parseColor("#FF8B3F"));
			activity.getCodeButton.setTextColor(Color.parseColor("#FFFFFF"));
			return;
		} else {
			activity.phoneClearView.setVisibility(8);
			activity.getCodeButton.setTextColor(Color.parseColor("#9D9D9D"));
			activity.getCodeButton.setBackgroundColor(Color.parseColor("#CCCCCC"));
			return;
		}
	}
}
