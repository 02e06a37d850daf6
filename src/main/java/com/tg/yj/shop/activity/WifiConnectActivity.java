/*
 * Shows the connect step of device setup and picks the title, button text and status image from
 * the jumpto extra. aplistmodel and apmodel both show the AP texts, and any other value shows the
 * Wi-Fi texts. The ssid, password and network names come from the starting intent, and in apmodel
 * the device uuid is also saved to preferences.
 */
package com.tg.yj.shop.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.yj.shop.utils.PreferencesHelper;
import com.tg.yj.shop.utils.ResourceUtils;

import java.util.ArrayList;

public class WifiConnectActivity extends BaseActivity{
	/**
	 * Network names passed in by the previous screen; both AP modes replace this list with the
	 * wifiname extra.
	 */
	ArrayList wifiNames = new ArrayList();
	String ssid = "";
	String password = "";
	/**
	 * Suffix of the status drawable name: 1 gives family_connect1.
	 */
	int imageIndex = 1;
	ImageView statusImage;
	Button connectButton;
	PreferencesHelper preferences;
	int defaultLength=16;
	/**
	 * Mode read from the jumpto extra; stays empty when the intent carries no extras.
	 */
	String jumpTo="";

	@SuppressLint("HandlerLeak")
	Handler mHandler = new WifiConnectHandler(this);

	private void initView() {
		ViewGroup layout = (ViewGroup) getLayoutInflater().inflate(ResourceUtils.parseLayoutByResName("family_wifi_connect_activity"), null);
		setContentView(layout);
		TextView title = (TextView) layout.findViewById(ResourceUtils.parseIdByResName("common_title_text"));
		ImageButton back = (ImageButton) layout.findViewById(ResourceUtils.parseIdByResName("common_back"));
		back.setOnClickListener(new WifiConnectCloseClickListener(this));
		statusImage = (ImageView) layout.findViewById(ResourceUtils.parseIdByResName("image12343"));
		connectButton = (Button) layout.findViewById(ResourceUtils.parseIdByResName("connect"));
		Bundle extras = getIntent().getExtras();
		// With no extras, the layout's own texts stay and only the button listener is set.
		if (extras != null) { 
			jumpTo = extras.getString("jumpto");
			if(jumpTo.equalsIgnoreCase("aplistmodel")) {
				wifiNames = extras.getStringArrayList("wifiname");
				ssid = extras.getString("ssid");
				title.setText(ResourceUtils.parseStringByResName("family_setting_dev1"));
				connectButton.setText(ResourceUtils.parseStringByResName("family_connect_ap"));
				statusImage.setBackgroundResource(ResourceUtils.parseDrawableByResName("family_connect"+imageIndex));
			} else if (jumpTo.equalsIgnoreCase("apmodel")) {
				wifiNames = extras.getStringArrayList("wifiname");
				// result is "uuid&ssid&password"
				String[] result = extras.getString("result").split("&");
				// preferences must already exist here, which onCreate ensures by creating it
				// before initView.
				preferences.put("ipc_uuid", result[0]);
				// For a result of a&b&c, the uuid is a, the ssid is b and the password is c.
				ssid = result[1];
				password = result[2];
				title.setText(ResourceUtils.parseStringByResName("family_setting_dev1"));
				connectButton.setText(ResourceUtils.parseStringByResName("family_connect_ap"));
				statusImage.setBackgroundResource(ResourceUtils.parseDrawableByResName("family_connect"+imageIndex));
			} else {
				ssid = extras.getString("ssid");
				password = extras.getString("pwd");
				title.setText(ResourceUtils.parseStringByResName("family_setting_dev3"));
				connectButton.setText(ResourceUtils.parseStringByResName("family_connect_wifi"));
				statusImage.setBackgroundResource(ResourceUtils.parseDrawableByResName("family_connect"+imageIndex));
			}
		}
		// The connect button gets WifiConnectCancelClickListener in all three modes.
		connectButton.setOnClickListener(new WifiConnectCancelClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences=new PreferencesHelper(this);
		// Resets the index before initView builds the drawable name from it.
		imageIndex=1;
		defaultLength=16;
		initView();
	}

	@Override
	protected void onDestroy() {
		// A pending poll would otherwise go on for a closed screen.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
