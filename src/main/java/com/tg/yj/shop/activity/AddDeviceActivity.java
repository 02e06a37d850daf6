/*
 * Shows the form for adding a device by serial number and name. initViews runs after
 * setContentView in onCreate, finds the views and hands the confirm and back buttons to listener
 * objects given this activity.
 */
package com.tg.yj.shop.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.yj.shop.R;

/**
 * 设备序列号
 * 
 */
public class AddDeviceActivity extends BaseActivity {
	private ImageView backButton;
	private TextView titleText;
	private Button confirmButton;

	/**
	 * Package-private, so the submit listener in this package can read the entered serial number
	 * and name.
	 */
	EditText seriesInput;
	EditText nameInput;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_inner_title_left);
		titleText = (TextView) findViewById(R.id.tv_inner_title_center);
		titleText.setText(R.string.adddevice_dialog_title);

		seriesInput = (EditText) findViewById(R.id.device_series);
		nameInput = (EditText) findViewById(R.id.device_name);
		confirmButton = (Button) findViewById(R.id.confirm_add);

		confirmButton.setOnClickListener(new AddDeviceSubmitListener(this));

		backButton.setOnClickListener(new AddDeviceCloseClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_device);
		initViews();
	}
}
