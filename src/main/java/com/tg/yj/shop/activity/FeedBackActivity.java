/*
 * Shows the feedback screen: a title bar with a back button, a text input, and the title's
 * right-hand text slot made visible and labelled as the submit button. Clicks go to listener
 * objects built with this activity.
 */
package com.tg.yj.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.yj.shop.R;

/**
* 类说明 ：反馈activity
*/
public class FeedBackActivity extends BaseActivity {
	private ImageView backButton;
	EditText feedbackInput;
	private TextView submitButton;
	private TextView titleView;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback_activity);
		backButton = (ImageView) findViewById(R.id.iv_inner_title_left);
		backButton.setOnClickListener(new FeedBackCloseListener(this));
		feedbackInput = (EditText) findViewById(R.id.suggest_edt);
		titleView = (TextView) findViewById(R.id.tv_inner_title_center);
		titleView.setText(R.string.more_advice);
		submitButton = (TextView) findViewById(R.id.tv_inner_title_right);
		// The right-hand title slot is made visible here so it can serve as the submit button.
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setText(R.string.successful);
		submitButton.setOnClickListener(new FeedBackSubmitListener(this));
	}

}
