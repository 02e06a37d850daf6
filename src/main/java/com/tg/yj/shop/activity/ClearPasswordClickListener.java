/*
 * Clears the remembered password. The label turns into a grey "cleared" message, the row stops
 * taking clicks, and the preferences get "clear" true and an empty "lately_password".
 */
package com.tg.yj.shop.activity;

import android.view.View;

import com.tg.yj.shop.R;

class ClearPasswordClickListener implements View.OnClickListener {
	final FunctionSetActivity activity;

	ClearPasswordClickListener(FunctionSetActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.clearPwdText.setText(R.string.cleared_pwd);
		this.activity.clearPwdText.setTextColor(this.activity.getResources().getColor(
				R.color.title_Gray));
		// With clicks disabled, a second tap does nothing.
		this.activity.clearPwdView.setClickable(false);
		this.activity.preferences.put("clear", true);
		this.activity.preferences.put("lately_password", "");
	}
}
