/*
 * Builds the recover-password screen in code, with one row for a phone number and one for an
 * e-mail address. Each row holds the field, a clear button and a get-code button. Each field gets
 * its own CodeSender, bound to that field and marked as phone or e-mail, and a text watcher that
 * is given this activity. The two format checks, isValidPhone and isEmail, sit on the activity
 * itself.
 */
package com.tg.yj.shop.activity;

import java.util.regex.Pattern;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.FamilyManager;
import com.tg.yj.shop.adapter.GetIdentifyCodeRequest;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;

/**
 * 找回密码: a code is sent to the account's phone or e-mail address. The send buttons light up,
 * and take their checks, once their field holds text.
 */
public class FindReturnPwdActivity extends BaseActivity {
	EditText phoneInput;
	View phoneClearView;
	Button getCodeButton;
	CodeSender sendCodeTask;
	EditText emailEdit;
	View clearEmailView;
	Button sendButton;
	CodeSender sendTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(R.string.return_pwd);
		page.addView(title);

		phoneInput = new EditText(this);
		phoneInput.setHint(R.string.phone_number_hint);
		phoneClearView = clearButton(phoneInput);
		getCodeButton = new Button(this);
		getCodeButton.setText(R.string.get_verify_code);
		page.addView(row(phoneInput, phoneClearView, getCodeButton));
		sendCodeTask = new CodeSender(phoneInput, true);
		phoneInput.addTextChangedListener(new FindReturnPwdPhoneWatcher(this));

		emailEdit = new EditText(this);
		emailEdit.setHint(R.string.putemail);
		clearEmailView = clearButton(emailEdit);
		sendButton = new Button(this);
		sendButton.setText(R.string.get_verify_code);
		page.addView(row(emailEdit, clearEmailView, sendButton));
		sendTask = new CodeSender(emailEdit, false);
		emailEdit.addTextChangedListener(new FindReturnPwdEmailWatcher(this));
		setContentView(page);
	}

	/**
	 * The clear button starts gone and empties only the field it was made for, which the final
	 * parameter captures.
	 */
	private View clearButton(final EditText field) {
		ImageView clear = new ImageView(this);
		clear.setImageResource(R.drawable.clear_text_normal);
		clear.setVisibility(View.GONE);
		clear.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				field.setText("");
			}
		});
		return clear;
	}

	/**
	 * Width 0 with weight 1 lets the field take all the space the clear and send buttons leave.
	 */
	private LinearLayout row(EditText field, View clear, Button button) {
		LinearLayout row = new LinearLayout(this);
		row.addView(field, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		row.addView(clear);
		row.addView(button);
		return row;
	}

	/** The same numbers the registration takes. */
	boolean isValidPhone(String phoneNum) {
		// Eleven digits in all: a three-digit prefix, then eight digits. For example, 13812345678
		// passes, while a number beginning 154 or 12 fails. Nothing is trimmed here, so a trailing
		// space fails.
		return Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$").matcher(phoneNum).matches();
	}

	boolean isEmail(String email) {
		return Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$").matcher(email).matches();
	}

	/** Asks the platform to send the code to the field's phone number or e-mail address. */
	final class CodeSender {
		private final EditText field;
		private final boolean phone;

		CodeSender(EditText field, boolean phone) {
			this.field = field;
			this.phone = phone;
		}

		/**
		 * Reads only the bound field and trims it. The text goes in the phone or e-mail slot, and
		 * the other slot is sent as an empty string.
		 */
		void start() {
			GetIdentifyCodeRequest request = new GetIdentifyCodeRequest();
			request.setPhoneNum(phone ? field.getText().toString().trim() : "");
			request.setEmail(phone ? "" : field.getText().toString().trim());
			FamilyManager.getFamilyManager().getIdentifyCodeReq(request, new PDialogListener(FindReturnPwdActivity.this) {
				@Override
				public void onPostExecute(int result) {
					// The superclass step runs first. Then a tip shows success only for
					// ReturnCode.SUCCESS, and any other code shows the failure tip.
					super.onPostExecute(result);
					ToolUtils.showTip(FindReturnPwdActivity.this, result == ReturnCode.SUCCESS ? R.string.send_successful : R.string.vertify_failure);
				}
			});
		}
	}
}
