/*
 * Sends the password-reset mail only for a well-formed address: isEmail gates the start of
 * sendTask, and otherwise a long toast asks for a valid address.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.widget.Toast;

import com.tg.yj.shop.R;

class EmailCheckClickListener implements View.OnClickListener {
	final FindReturnPwdEmailWatcher watcher;

	EmailCheckClickListener(FindReturnPwdEmailWatcher watcher) {
		this.watcher = watcher;
	}

	public void onClick(View v) {
		if(this.watcher.activity.isEmail(this.watcher.activity.emailEdit.getText().toString())){
			this.watcher.activity.sendTask.start();
		}else{
			Toast.makeText(this.watcher.activity, R.string.right_mail, Toast.LENGTH_LONG).show();
		}
	}
}
