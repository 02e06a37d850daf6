package com.tg.yj.shop.activity;

import android.view.View;
import android.widget.Toast;

import com.tg.yj.shop.R;

class FindReturnPwdClickListener implements View.OnClickListener {
	final FindReturnPwdTextWatcher listener;

	FindReturnPwdClickListener(FindReturnPwdTextWatcher ccb1) {
		listener = ccb1;
	}

	public void onClick(View view) {
		// The code task starts only when the full field text passes isValidPhone; otherwise a long
		// toast asks for a valid number.
		if (listener.activity.isValidPhone(listener.activity.phoneInput.getText().toString())) {
			listener.activity.sendCodeTask.start();
		} else {
			Toast.makeText(listener.activity, R.string.right_phone, 1).show();
		}
	}
}
