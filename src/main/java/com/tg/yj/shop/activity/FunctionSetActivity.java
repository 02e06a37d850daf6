/*
 * Shows the more-functions screen. The auto-login and multi-user check boxes start from the
 * "autologin" and "morelogin" preferences (false when unset) and pass changes to their listeners.
 * The clear-password row reacts only while the "clear" preference is unset.
 */
package com.tg.yj.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.utils.PreferencesHelper;

/**
 * 功能设置: auto-login, multi-user login and clearing the saved password.
 */
public class FunctionSetActivity extends BaseActivity implements View.OnClickListener {
	PreferencesHelper preferences;
	TextView clearPwdText;
	View clearPwdView;

	/**
	 * Only the title's back button is given this listener, so any tap that reaches here finishes
	 * the screen.
	 */
	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_function_set_activity);
		preferences = new PreferencesHelper(this);
		((TextView) findViewById(R.id.tv_inner_title_center)).setText(R.string.more_function);
		ImageView backButton = (ImageView) findViewById(R.id.iv_inner_title_left);
		backButton.setOnClickListener(this);

		CheckBox autoLoginBox = (CheckBox) findViewById(R.id.cbx_auto_login);
		autoLoginBox.setChecked(preferences.getBoolean("autologin", false));
		autoLoginBox.setOnCheckedChangeListener(new AutoLoginCheckListener(this));

		CheckBox moreLoginBox = (CheckBox) findViewById(R.id.cbx_multiuser_login);
		moreLoginBox.setChecked(preferences.getBoolean("morelogin", false));
		moreLoginBox.setOnCheckedChangeListener(new MoreLoginCheckListener(this));

		clearPwdView = findViewById(R.id.ll_clear_password);
		clearPwdText = (TextView) findViewById(R.id.tv_clear_login);
		// Once cleared, the row shows the cleared text in gray and gets no click listener, so
		// clearing cannot be started again from this screen.
		if (preferences.getBoolean("clear", false)) {
			clearPwdText.setText(R.string.cleared_pwd);
			clearPwdText.setTextColor(getResources().getColor(R.color.title_Gray));
		} else {
			clearPwdView.setOnClickListener(new ClearPasswordClickListener(this));
		}
	}
}
