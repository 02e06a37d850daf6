/*
 * Asks the server for a verification code for the phone number that was entered. The number is
 * checked first. While the request runs, a progress dialog is shown and the get code button is
 * disabled. The reply then either starts the resend countdown or turns the button back on and
 * shows a failure tip.
 */
package com.tg.yj.shop.activity;

import android.view.View;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.FamilyManager;
import com.tg.yj.shop.adapter.GetIdentifyCodeRequest;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.LogUtil;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;

class VerifyCodeClickListener implements View.OnClickListener {
	final PhoneRegisterActivity activity;

	VerifyCodeClickListener(PhoneRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isValidPhone(activity.phoneEdit.getText().toString())) {
			activity.progressDialog.show(activity.getString(R.string.sending_vertify_code));
			// The button is disabled before the request is sent, so a second tap cannot send a
			// second request.
			activity.getCodeButton.setEnabled(false);
			// The area code is the text after the "+": "+44" splits into "" and "44", and index 1
			// gives "44". If the text has no "+", there is no index 1.
			String areaCode = activity.areaCodeView.getText().toString().split("\\+")[1];
			String phoneNum = activity.phoneEdit.getText().toString().trim();
			GetIdentifyCodeRequest request = new GetIdentifyCodeRequest();
			request.setPhoneNum(phoneNum);
			// The request carries the phone number and an empty email.
			request.setEmail("");
			LogUtil.i("VerifyCode", "+" + areaCode + " " + phoneNum);
			// The countdown runs once the code is sent; a failed send lets the user try again.
			FamilyManager.getFamilyManager().getIdentifyCodeReq(request, new PDialogListener() {
				@Override
				public void onPostExecute(int result) {
					activity.progressDialog.dismiss();
					if (result == ReturnCode.SUCCESS) {
						// canResend is cleared here. The countdown timer started on the next line
						// is what controls it from now on.
						activity.canResend = false;
						activity.verifyCodeTimer.start();
					} else {
						activity.getCodeButton.setEnabled(true);
						ToolUtils.showTip(activity, R.string.register_fail);
					}
				}
			});
		} else {
			ToolUtils.showTip(activity, R.string.right_phone);
		}
	}
}
