/*
 * Shows the help screen with a title bar whose left icon closes the screen through
 * ProtocolCloseClickListener.
 */
package com.tg.yj.shop.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.yj.shop.R;

public class ProtocolActivity extends BaseActivity {

	private ImageView titleLeftView;
	private TextView titleCenterText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_activity);
		
		titleCenterText = (TextView) findViewById(R.id.tv_inner_title_center);
		// The title is set from a string resource, so it follows the app's locale.
		titleCenterText.setText(R.string.more_help);
		
		titleLeftView = (ImageView) findViewById(R.id.iv_inner_title_left);
		titleLeftView.setOnClickListener(new ProtocolCloseClickListener(ProtocolActivity.this));
	}

	
}
