/*
 * Checks the registration form, then opens the set password screen for the phone number. The
 * verification code is checked first, then the phone number. An empty field shows a tip and stops
 * there.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tg.yj.shop.R;
import com.tg.yj.shop.utils.ToolUtils;

class RegisterSubmitClickListener implements View.OnClickListener {
	final PhoneRegisterActivity activity;

	RegisterSubmitClickListener(PhoneRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Because the code is checked first, a form with both fields empty shows only the code
		// tip.
		if (TextUtils.isEmpty(activity.codeEdit.getText())) {
			ToolUtils.showTip(activity, R.string.vertify_code_null);
			return;
		} else if (TextUtils.isEmpty(activity.phoneEdit.getText())) {
			ToolUtils.showTip(activity, R.string.phone_num_null);
			return;
		} else {
			activity.progressDialog.show(activity.getString(R.string.vertifying));
			// No platform call checks the code; the password screen comes next.
			activity.progressDialog.dismiss();
			Intent intent = new Intent(activity, SetPwdActivity.class);
			// The phone number is trimmed before it is passed on. SetPwdActivity is started with
			// request code 2.
			intent.putExtra("phone", activity.phoneEdit.getText().toString().trim());
			activity.startActivityForResult(intent, 2);
		}
	}
}
