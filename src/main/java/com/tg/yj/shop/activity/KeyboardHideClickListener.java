/*
 * Hides the soft keyboard when the view is clicked, then asks the login screen's handler to take
 * the next step a moment later.
 */
package com.tg.yj.shop.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardHideClickListener implements View.OnClickListener {
	final LoginActivity activity;

	KeyboardHideClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Until layoutReady is set, clicks do nothing.
		if (activity.layoutReady) {
			// 隐藏软键盘
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.accountEdit.getWindowToken(), 0);
			// The 100 ms delay lets the keyboard close first. In LoginMessageHandler, code 3 shows
			// the account popup below accountLayout.
			activity.dropdownHandler.sendEmptyMessageDelayed(3, 100);
		}
	}
}
