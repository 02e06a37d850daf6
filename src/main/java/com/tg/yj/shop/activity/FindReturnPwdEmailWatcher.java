/*
 * Watches the email field. Each text change shows or hides the clear icon and restyles the send
 * button by whether the trimmed text is empty, and afterTextChanged installs the validating click
 * listener.
 */
package com.tg.yj.shop.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class FindReturnPwdEmailWatcher implements TextWatcher {
	final FindReturnPwdActivity activity;

	FindReturnPwdEmailWatcher(FindReturnPwdActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
		// A fresh listener replaces the previous one after every edit, so the send button
		// validates only once the field has been edited at least once.
		activity.sendButton.setOnClickListener(new EmailCheckClickListener(this));
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Text made only of whitespace counts as empty because of trim, and leaves the button in
		// its grey style.
		if(this.activity.emailEdit.getText().toString().trim().length() > 0){
			this.activity.clearEmailView.setVisibility(View.VISIBLE);
			this.activity.sendButton.setBackgroundColor(Color.parseColor("#FF8B3F"));
			this.activity.sendButton.setTextColor(Color.parseColor("#FFFFFF"));
		}else{
			this.activity.clearEmailView.setVisibility(View.GONE);
			this.activity.sendButton.setTextColor(Color.parseColor("#9D9D9D"));
			this.activity.sendButton.setBackgroundColor(Color.parseColor("#CCCCCC"));
		}
	}
}
