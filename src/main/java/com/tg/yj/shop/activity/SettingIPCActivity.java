/*
 * Collects a Wi-Fi SSID and password for a camera, stores them in preferences and opens
 * SettingIpcWiFiProgressActivity. When that screen returns, it requests the camera's server
 * details and then logs the person client in. The SSID field opens a popup list of network names
 * from the "wifiname" extra, and a picked row arrives as message 1 on msgHandler, where
 * handleMessage copies the name into the field. onCreate only builds the layout; the handler and
 * popup are created on the first onWindowFocusChanged, once the field has a measured width.
 */
package com.tg.yj.shop.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tg.yj.shop.adapter.FamilyManager;
import com.tg.yj.shop.adapter.GetIPCTcsRequest;
import com.tg.yj.shop.adapter.OptionsAdapter;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.adapter.PersonClientLoginRequest;
import com.tg.yj.shop.utils.Constants;
import com.tg.yj.shop.utils.FfmpegJni;
import com.tg.yj.shop.utils.PreferencesHelper;
import com.tg.yj.shop.utils.ResourceUtils;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;
import com.tg.yj.shop.utils.YDialogUtils;

import java.util.ArrayList;

public class SettingIPCActivity extends BaseActivity implements Callback {
	PreferencesHelper prefs;
	boolean initialized = false;
	EditText ssidInput;
	String account, password;
	private Handler msgHandler;
	private int popupWidth = 0;
	PopupWindow popupWindow = null;
	private OptionsAdapter optionsAdapter = null;
	private ArrayList<String> wifiNames = new ArrayList<String>();
	PDialogListener loginListener = null;

	Handler retryHandler = new SettingIPCHandler(this);

	private void initListeners() {
		this.msgHandler = new Handler(this);
		// This runs only after the window has focus, so getWidth returns the laid-out width
		// instead of 0.
		popupWidth = ssidInput.getWidth();
		ssidInput.setOnClickListener(new WifiPopupClickListener(this, ssidInput));

		initPopup();
	}

	private void initPopup() {
		View optionsView = getLayoutInflater().inflate(
				ToolUtils.findIdByResName(this, "layout", "family_options"), null);
		ListView optionsList = (ListView) optionsView.findViewById(ToolUtils
				.findIdByResName(this, "id", "list"));
		optionsAdapter = new OptionsAdapter(this, msgHandler, wifiNames, false);
		optionsList.setAdapter(optionsAdapter);
		// The popup matches the field's width, is 800 pixels tall and is focusable. The background
		// drawable together with setOutsideTouchable lets a touch outside the popup dismiss it.
		this.popupWindow = new PopupWindow(optionsView, popupWidth, 800, true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	@Override
	public boolean handleMessage(Message msg) {
		Bundle bundle = msg.getData();
		switch(msg.what) {
		case 1:
			// "selectIndex" holds the position of the picked row in wifiNames. The cursor is then
			// moved to the end of the new text. Returning false lets the Handler continue with its
			// own handling.
			int index = bundle.getInt("selectIndex");
			ssidInput.setText(wifiNames.get(index));
			ssidInput.setSelection(ssidInput.getText().toString().trim().length());
			popupWindow.dismiss();
			break;
		}
		return false;
	}
	
	private void initLayout() {
		ViewGroup bodyView = (ViewGroup) getLayoutInflater().inflate(
				ResourceUtils.parseLayoutByResName("family_set_ipc_activity"), null);
		setContentView(bodyView);
		TextView titleLeftText = (TextView) bodyView
				.findViewById(ResourceUtils.parseIdByResName("common_title_text"));
		titleLeftText.setText(ResourceUtils.parseStringByResName("family_setting_dev2"));
		ImageButton backImg = (ImageButton) bodyView
				.findViewById(ResourceUtils.parseIdByResName("common_back"));
		backImg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ssidInput = (EditText) bodyView.findViewById(ResourceUtils.parseIdByResName("ipcssid"));
		final EditText pwdInput = (EditText) bodyView.findViewById(ResourceUtils.parseIdByResName("ipcpwd"));
		ImageButton rightBtn = (ImageButton) bodyView.findViewById(ResourceUtils.parseIdByResName("common_sure"));
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The same check as the camera's own send: both fields are needed.
				if (TextUtils.isEmpty(ssidInput.getText().toString().trim()) || TextUtils.isEmpty(pwdInput.getText().toString().trim())) {
					ToolUtils.showTip(SettingIPCActivity.this, "family_wifi_info_not_null", false);
					return;
				}
				// The credentials go to preferences rather than into the intent. Request code 100
				// routes the return to onActivityResult.
				prefs.put("ipcssid", ssidInput.getText().toString().trim());
				prefs.put("ipcpwd", pwdInput.getText().toString().trim());
				Intent intent = new Intent();
				intent.setClass(SettingIPCActivity.this,
						SettingIpcWiFiProgressActivity.class);
				startActivityForResult(intent, 100);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = new PreferencesHelper(this);
		initLayout();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 100:
			// This runs for any result code from the progress screen, including a cancel. The
			// account and password are stored in fields because requestIpcTcs sends this.account
			// and this.password, not its parameters, and handleLoginResult later reads account.
			// Without Wi-Fi, message 1 goes to retryHandler after 1000 ms.
			if (ToolUtils.isWifiConnected(this)) {
				account = prefs.getString("lately_account", "");
				password = prefs.getString("lately_password", "");
				requestIpcTcs(account, password);
			} else {
				retryHandler.sendEmptyMessageDelayed(1, 1000);
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// After a rename the back key re-logs in; otherwise it asks before leaving, and only the
			// answer closes the screen.
			new SettingIPCConnectListener(this).onClick(null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Pressing anywhere the views do not consume hides the soft keyboard of the focused view.
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Bundle bundle = getIntent().getExtras();
		if(bundle != null) {
			// wifiNames is re-read on every focus change. The initialized flag makes the listener
			// and popup setup run only once.
			wifiNames = bundle.getStringArrayList("wifiname");
		}
		if (!this.initialized) {
			initListeners();
			initialized = true;
		}
	}

	final void handleLoginResult(int result) {
		// "update" is cleared first, so it stays empty unless the result is a version update.
		prefs.put("update", "");
		if (result == ReturnCode.VERSION_UPDATE) {
			String updateString = FfmpegJni.getffmpegJni().getContentStorage();
			if (TextUtils.isEmpty(updateString)) {
				updateString = getString(ToolUtils.findIdByResName(this,
						"string", "family_default_update"));
			}
			prefs.put("update", updateString);
		}
		// Only success and a version update go on; any other code sends the user to login.
		if (result != ReturnCode.SUCCESS && result != ReturnCode.VERSION_UPDATE) {
			Intent intent = new Intent();
			intent.setClass(this, LoginActivity.class);
			this.startActivity(intent);
		} else {
			PersonClientLoginRequest pcLoginRequest = new PersonClientLoginRequest();
			pcLoginRequest.setNodetype(0);
			if (account.length() == 11 && (!account.contains("@") || !account.contains(".") || !account.contains("com"))) {
				pcLoginRequest.setAccountType(2);
			} else if (account.contains("_")) {
				pcLoginRequest.setAccountType(1);
			} else {
				pcLoginRequest.setAccountType(3);
			}
			pcLoginRequest.setNodeid(ToolUtils.getTerminalId(this));
			FamilyManager.getFamilyManager().personClientLoginReq(pcLoginRequest, new SettingLoginCallback(this));
		}

	}
	
	final void requestIpcTcs(String account, String password) {
		String ipAddr;
		int port;
		// Chinese language uses the "login_" server keys and every other language uses the
		// "other_login_" keys. The defaults are an empty address and port 0.
		if (ToolUtils.getLanguageType(this) == Constants.CHINESE) {
			ipAddr = prefs.getString("login_ip_addr", "");
			port = prefs.getInt("login_port", 0);
		} else {
			ipAddr = prefs.getString("other_login_ip_addr", "");
			port = prefs.getInt("other_login_port", 0);
		}
		GetIPCTcsRequest request = new GetIPCTcsRequest();
		request.setIpAddr(ipAddr);
		// A host name is sent with isHostName 1 and an IP literal with 0. An address that passes
		// neither check opens LoginActivity and sends no request.
		if (ToolUtils.checkIsHostName(ipAddr)) {
			request.setIsHostName(1);
		} else {
			if (!ToolUtils.checkIsIp(ipAddr)) {
				Intent intent = new Intent();
				intent.setClass(this, LoginActivity.class);
				this.startActivity(intent);
				return;
			} else {
				request.setIsHostName(0);
			}
		}
		request.setPort(port);
		request.setUserName(this.account);
		request.setPassWord(this.password);
		request.setVersion(ToolUtils.getVersionName(this));
		// The callback is kept in loginListener as well as passed to the request.
		loginListener = new SettingIPCCallback(this, this);
		FamilyManager.getFamilyManager().getIPCTcsReq(request, loginListener);
	}
}
