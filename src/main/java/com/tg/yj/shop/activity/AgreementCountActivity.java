/*
 * Shows the account registration agreement screen: onCreate inflates its layout, sets the title
 * text and gives the back button a close listener built with this activity.
 */
package com.tg.yj.shop.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.yj.shop.R;

/**
 * 帐号注册协议
 * 
 */

public class AgreementCountActivity extends BaseActivity {

    
    private ImageView backButton;
    private TextView titleText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_agreement_content_activity);
			titleText=(TextView)findViewById(R.id.tv_inner_title_center);
			titleText.setText(R.string.more_account);
			backButton=(ImageView)findViewById(R.id.iv_inner_title_left);
			backButton.setOnClickListener(new AgreementCountCloseClickListener(this));
		}
}
