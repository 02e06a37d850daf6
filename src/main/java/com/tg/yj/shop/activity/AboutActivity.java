/*
 * Builds the about screen: onCreate inflates the layout, shows the app version from
 * ToolUtils.getVersionName and sets a fixed title. It then gives each interactive view to a
 * separate listener object built with this activity, so the logo, help row, back button and both
 * check boxes take their behaviour from those listener classes. The view fields kept here are what
 * those listeners can reach through the activity.
 */
package com.tg.yj.shop.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.utils.ToolUtils;

/**
 * 更多-关于App
 * 
 */
public class AboutActivity extends BaseActivity {
	private ImageView backButton;
	private TextView titleText, versionText, webText;
	private RelativeLayout helpLayout, serviceLayout, privacyLayout;
	/**
	 * Package-private, so classes in this package, such as the listeners handed this activity, can
	 * reach these views directly; the private fields above cannot be read from them.
	 */
	ScrollView agreementScrollView, privacyScrollView;
	TextView agreementText, privacyText;
	private CheckBox serviceCheckBox,serviceItemCheckBox;
	private ImageView logoImage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_activity);
		logoImage=(ImageView)findViewById(R.id.image);
		logoImage.setOnClickListener(new AboutClickListener(this));		
		helpLayout = (RelativeLayout) findViewById(R.id.rel0);

		helpLayout.setOnClickListener(new AboutIntentClickListener(this));

		serviceCheckBox = (CheckBox) findViewById(R.id.cb_sevice);
		serviceItemCheckBox=(CheckBox)findViewById(R.id.cb_service_item);
		versionText = (TextView) findViewById(R.id.version);
		versionText.setText(ToolUtils.getVersionName(this));
		backButton = (ImageView) findViewById(R.id.iv_inner_title_left);
		titleText = (TextView) findViewById(R.id.tv_inner_title_center);
		titleText.setText(R.string.more_about);
		serviceLayout = (RelativeLayout) findViewById(R.id.rel2);
		privacyLayout = (RelativeLayout) findViewById(R.id.rel3);
		agreementScrollView = (ScrollView) findViewById(R.id.sc0);
		privacyScrollView = (ScrollView) findViewById(R.id.sc1);
		agreementText = (TextView) findViewById(R.id.tv0);
		privacyText = (TextView) findViewById(R.id.tv1);
		backButton.setOnClickListener(new AboutCloseClickListener(this));

		serviceCheckBox.setOnCheckedChangeListener(new AboutCheckedListener(this));
		serviceItemCheckBox.setOnCheckedChangeListener(new AboutCheckedChangeListener(this));
		webText=(TextView) findViewById(R.id.web);
		// Runs last, after every view is found, so the initial focus lands on this text view
		// instead of whichever focusable view the layout would pick first.
		webText.requestFocus();
	}
}
