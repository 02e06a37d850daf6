/*
 * Shows the account management screen. onCreate reads the last used account name from
 * PreferencesHelper under "lately_account" and displays it as the nickname. The back button and
 * the password row are handled by this class's onClick. The nickname row and the third row get
 * separate listener objects that receive the activity.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.utils.PreferencesHelper;

/**
 * 帐号管理
 * 
 */
public class AccountManagementActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView titleText, nicknameText;

	private ImageView backButton;
	private RelativeLayout nicknameLayout, thirdLayout, passwordLayout;

	private PreferencesHelper preferences;

	@Override
	public void onClick(View v) {
		// Only the two views registered with this activity as listener arrive here; any other id
		// falls through the switch and does nothing.
		switch (v.getId()) {
		case R.id.iv_inner_title_left:
			finish();
			break;
		case R.id.layout6:
			startActivity(new Intent(this, AccountPwdActivity.class));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		preferences = new PreferencesHelper(this);

		setContentView(R.layout.activity_account_registration_activity);
		titleText = (TextView) findViewById(R.id.tv_inner_title_center);
		titleText.setText(R.string.more_account);
		backButton = (ImageView) findViewById(R.id.iv_inner_title_left);
		backButton.setOnClickListener(this);

		nicknameLayout = (RelativeLayout) findViewById(R.id.layout2);

		nicknameText = (TextView) findViewById(R.id.nickname_tv);
		// The empty-string default means a device that has never stored an account shows a blank
		// nickname.
		String account = preferences.getString("lately_account", "");

		nicknameText.setText(account);
		nicknameLayout.setOnClickListener(new AccountRenameClickListener(
				this));

		passwordLayout = (RelativeLayout) findViewById(R.id.layout6);
		passwordLayout.setOnClickListener(this);
		thirdLayout = (RelativeLayout) findViewById(R.id.layout3);
		thirdLayout.setOnClickListener(new AccountManagementThirdClickListener(this));
	}

}
