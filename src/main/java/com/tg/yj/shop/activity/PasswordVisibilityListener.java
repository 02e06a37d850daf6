/*
 * Shows the password in plain text while the box is checked and masks it when the box is
 * unchecked. After each switch the cursor goes back to the end of the text.
 */
package com.tg.yj.shop.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
	final LoginActivity activity;

	PasswordVisibilityListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// 如果选中，显示密码
		if (isChecked) {
			activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			// The full length is used, so the cursor ends up after the last character.
			activity.passwordEdit.setSelection(activity.passwordEdit.getText().toString().length());
		} else {
			// 否则隐藏密码
			activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
			activity.passwordEdit.setSelection(activity.passwordEdit.getText().toString().length());
		}
	}
}
