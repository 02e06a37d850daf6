/*
 * Provides the change-password screen, where the title bar's right text view serves as the confirm
 * button. On a tap, onClick first checks the network, then reads the three fields and compares
 * them: the new password must differ from the old one and must match the confirmation. When both
 * checks pass the screen simply finishes; otherwise ToolUtils.showTip shows a tip chosen by a
 * string key.
 */
package com.tg.yj.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.utils.ToolUtils;

/**
 * 更改密码界面
 * 
 */
public class AccountPwdActivity extends BaseActivity implements View.OnClickListener {
	private EditText oldPasswordField, newPasswordField, confirmPasswordField;
	private TextView titleText, confirmButton;
	private ImageView backButton;

	/**
	 * Snapshots of the field text, refreshed each time confirm is tapped.
	 */
	private String oldPasswordValue, newPasswordValue, confirmPasswordValue;

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_inner_title_left:
			finish();
			break;
		case R.id.tv_inner_title_right:
			// The network check comes first, so with no connection none of the field comparisons
			// run and only the connection tip appears.
			if (ToolUtils.isNetworkAvailable(AccountPwdActivity.this)) {
				oldPasswordValue = oldPasswordField.getText().toString();
				newPasswordValue = newPasswordField.getText().toString();
				confirmPasswordValue = confirmPasswordField.getText()
						.toString();
				// Example: old "a1", new "b2", confirm "b2" finishes; a new value equal to the old
				// "a1" shows the old-password tip before the confirmation is even compared.
				if (!oldPasswordValue.equals(newPasswordValue)) {
					if (newPasswordValue.equals(confirmPasswordValue)) {
						finish();
					} else {
						ToolUtils.showTip(this, "newpwd_does_not_equal_newreturnpwd",
								false);
					}
				} else {
					ToolUtils.showTip(this, "newpwd_does_not_equal_oldpwd",
							false);
				}
			}else{
				ToolUtils.showTip(this, "family_networkconnent",false);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_pwd_activity);

		backButton = (ImageView) findViewById(R.id.iv_inner_title_left);
		backButton.setOnClickListener(this);

		titleText = (TextView) findViewById(R.id.tv_inner_title_center);
		titleText.setText(R.string.pedup);

		confirmButton = (TextView) findViewById(R.id.tv_inner_title_right);
		confirmButton.setVisibility(View.VISIBLE);
		confirmButton.setText(R.string.successful);
		confirmButton.setOnClickListener(this);
		oldPasswordField = (EditText) findViewById(R.id.pwd_old);
		newPasswordField = (EditText) findViewById(R.id.pwd_new);
		confirmPasswordField = (EditText) findViewById(R.id.pwd_new_return);
	}
}
