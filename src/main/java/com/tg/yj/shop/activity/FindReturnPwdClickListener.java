/*
 * Handles the get-code button. A phone number that passes isValidPhone starts sendCodeTask;
 * anything else shows the right_phone toast.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.widget.Toast;

import com.tg.yj.shop.R;

class FindReturnPwdClickListener implements View.OnClickListener {
	final FindReturnPwdPhoneWatcher watcher;

	FindReturnPwdClickListener(FindReturnPwdPhoneWatcher watcher) {
		this.watcher = watcher;
	}

	public void onClick(View view) {
		// The number is read at click time, not when this listener was created.
		if (watcher.activity.isValidPhone(watcher.activity.phoneInput.getText().toString())) {
			watcher.activity.sendCodeTask.start();
		} else {
			Toast.makeText(watcher.activity, R.string.right_phone, Toast.LENGTH_LONG).show();
		}
	}
}
