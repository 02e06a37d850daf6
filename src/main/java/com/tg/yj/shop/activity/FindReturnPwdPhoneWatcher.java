/*
 * Watches the phone field on the password-recovery screen. It clears a lone first character other
 * than 1, and it switches the clear icon and the get-code button's colours as text appears or goes
 * away.
 */
package com.tg.yj.shop.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class FindReturnPwdPhoneWatcher implements TextWatcher {

	final FindReturnPwdActivity activity;

	FindReturnPwdPhoneWatcher(FindReturnPwdActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
		// A new click listener is set after every edit; each one reads the field itself, so
		// whichever is active sees the current number.
		activity.getCodeButton.setOnClickListener(new FindReturnPwdClickListener(this));
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// a single character other than "1" is cleared
		if (!activity.phoneInput.getText().toString().equalsIgnoreCase("1")
				&& activity.phoneInput.getText().toString().trim().length() == 1) {
			// For example, typing 5 into an empty field clears it, while 1 stays. setText fires
			// this watcher again with an empty field, which takes the else branch below, and the
			// return skips the rest of this pass.
			activity.phoneInput.setText("");
			return;
		}
		if (activity.phoneInput.getText().toString().trim().length() > 0) {
			// The clear icon and the active button colours show only while the field holds text.
			activity.phoneClearView.setVisibility(View.VISIBLE);
			activity.getCodeButton.setBackgroundColor(Color.parseColor("#FF8B3F"));
			activity.getCodeButton.setTextColor(Color.parseColor("#FFFFFF"));
		} else {
			activity.phoneClearView.setVisibility(View.GONE);
			activity.getCodeButton.setTextColor(Color.parseColor("#9D9D9D"));
			activity.getCodeButton.setBackgroundColor(Color.parseColor("#CCCCCC"));
		}
	}
}
