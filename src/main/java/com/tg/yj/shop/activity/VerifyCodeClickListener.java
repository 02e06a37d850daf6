package com.tg.yj.shop.activity;

import android.view.View;

import com.tg.yj.shop.R;
import com.tg.yj.shop.utils.ToolUtils;

/**
 * Checks the phone number before sending a verification code.
 */
class VerifyCodeClickListener implements View.OnClickListener {
	final PhoneRegisterActivity activity;

	VerifyCodeClickListener(PhoneRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isValidPhone(activity.phoneEdit.getText().toString())) {
			activity.progressDialog.show(activity.getString(R.string.sending_vertify_code));
			// The button is disabled so repeated taps do not send again.
			activity.getCodeButton.setEnabled(false);
			// Takes the text after "+", e.g. "+86" gives "86"; without a "+" this throws.
			String areaCode = activity.areaCodeView.getText().toString().split("\\+")[1];
			String phoneNum = activity.phoneEdit.getText().toString().trim();
		} else {
			ToolUtils.showTip(activity, R.string.right_phone);
		}
	}
}
