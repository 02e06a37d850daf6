/*
 * Login screen that collects an account, a password and an optional server address, resolves the
 * address on a background thread, and reports the outcome to a LoginHandler as message codes 0, -1
 * or -2. It starts MsgService and binds to it between onStart and onStop, and can log in
 * automatically once with the last saved credentials. Up to MAXACCOUNTCOUNT accounts are kept in
 * preferences as account_1 to account_N, with "accountcount" holding N and entries ordered from
 * least to most recently used; they feed a drop-down popup that is built once the layout has a
 * width. handleLoginResponse applies a server reply: it updates that account history, saves the
 * credentials and server address, and opens MainActivity.
 */
package com.tg.yj.shop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.OptionsAdapter;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.service.LoginCallback;
import com.tg.yj.shop.service.LoginListeners;
import com.tg.yj.shop.service.MsgService;
import com.tg.yj.shop.utils.Constants;
import com.tg.yj.shop.utils.IPCListUtils;
import com.tg.yj.shop.utils.PreferencesHelper;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;
import com.umeng.analytics.MobclickAgent;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements Handler.Callback {
	/**
	 * Cap on remembered accounts; a sixth new account drops account_1 through
	 * replaceOldestAccount.
	 */
	public static final int MAXACCOUNTCOUNT = 5;
	/**
	 * Set true only in handleLoginResponse, on a success code.
	 */
	public static boolean isLoginSuccess = false;
	public static boolean isExistAlarm = false;
	EditText passwordEdit;
	EditText accountEdit;
	private EditText ipAddressEdit;
	private ImageView tongLogoImage;
	private ImageView logoImage;
	private CheckBox showPasswordBox;
	private PreferencesHelper preferences;
	private Button registerButton;
	private Button thirdButton;
	private ImageView dropdownButton;
	public static long beginTotalBytes = 0;

	LoginListeners loginListeners;
	String account;
	String password;
	PDialogListener loadingDialog;
	MsgService msgService;
	boolean layoutReady = false;
	private int accountCount = 0;
	/**
	 * Counts taps on the first logo; it is reset by the other logo, by startLogin, and after the
	 * third tap.
	 */
	private int logoTapCount = 0;
	private int dropdownWidth = 0;
	LinearLayout accountLayout;
	ImageButton clearAccountButton;
	ImageButton clearPasswordButton;

	private void initViews() {
		logoImage = (ImageView) findViewById(R.id.yuan_jian_logo_img);
		tongLogoImage = (ImageView) findViewById(R.id.tong_logo_img);
		setLogoByLanguage(tongLogoImage);
		ipAddressEdit = (EditText) findViewById(R.id.et_login_ipaddress);
		accountLayout = (LinearLayout) findViewById(R.id.ll_login_account);
		accountEdit = (EditText) findViewById(R.id.et_login_account);
		clearAccountButton = (ImageButton) findViewById(R.id.ib_login_clear_account);
		accountEdit.addTextChangedListener(new AccountTextWatcher(this));

		passwordEdit = (EditText) findViewById(R.id.et_login_password);
		clearPasswordButton = (ImageButton) findViewById(R.id.ib_login_clear_password);
		passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));

		showPasswordBox = (CheckBox) findViewById(R.id.cb_login_show_password);
		showPasswordBox
				.setOnCheckedChangeListener(new PasswordVisibilityListener(
						this));
		dropdownButton = (ImageView) findViewById(R.id.iv_login_dropdown_account);
		// account is still null on first creation, so the fields are prefilled from the most
		// recent saved login, with the cursor placed at the end of the trimmed text; with no saved
		// accounts both fields are cleared.
		if (TextUtils.isEmpty(account)) {
			accountCount = preferences.getInt("accountcount", 0);
			if (accountCount == 0) {
				accountEdit.setText("");
				passwordEdit.setText("");
			} else {
				accountEdit.setText(preferences.getString("lately_account", ""));
				accountEdit.setSelection(accountEdit.getText().toString()
						.trim().length());
				passwordEdit
						.setText(preferences.getString("lately_password", ""));
				passwordEdit.setSelection(passwordEdit.getText().toString()
						.trim().length());
			}

		}
		Button loginButton = (Button) findViewById(R.id.btn_login_logbutton);
		loginButton.setOnClickListener(new LoginClickListener(this));
		registerButton = (Button) findViewById(R.id.btn_login_register);
		registerButton.setOnTouchListener(new RegisterTouchListener(this));
		thirdButton = (Button) findViewById(R.id.btn_login_third);
		thirdButton.setOnTouchListener(new EmptyTouchListener(this));
	}

	PopupWindow popupWindow = null;
	ArrayList<String> accountList = new ArrayList<String>();
	OptionsAdapter optionsAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_login);
		// Must be created before initViews, which reads saved accounts from it.
		preferences = new PreferencesHelper(LoginActivity.this);
		initViews();
		Intent intent = new Intent(LoginActivity.this, MsgService.class);
		// Started as well as bound in onStart, so the service keeps running after onStop unbinds
		// it.
		startService(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadAccountList();
	}

	private void loadAccountList() {
		// Cleared first because onResume runs on every return to the screen; entries are read in
		// key order 1..N, and a missing key yields an empty string.
		accountList.clear();
		accountCount = preferences.getInt("accountcount", 0);
		if (accountCount > 0) {
			for (int i = 1; i <= accountCount; i++) {
				accountList.add(preferences.getString("account_" + i, ""));
			}
		}
	}

	String ipAddress = "";

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The account row has no width until it has been laid out, so the drop-down is built on
		// the first window focus change, after layout, and only once.
		if (!layoutReady) {
			setupDropDown();
			layoutReady = true;
		}
	}

	private void setupDropDown() {
		dropdownWidth = accountLayout.getWidth();
		dropdownButton.setOnClickListener(new KeyboardHideClickListener(this));
		createDropDownMenu();
	}

	@SuppressLint("InflateParams")
	private void createDropDownMenu() {
		View contentView = getLayoutInflater().inflate(
				R.layout.drop_down_menu, null);
		ListView listView = (ListView) contentView
				.findViewById(R.id.lv_dropDown);
		optionsAdapter = new OptionsAdapter(this, dropdownHandler,
				accountList, true);
		listView.setAdapter(optionsAdapter);
		// The popup is as wide as the account row, 450 pixels tall and focusable; a background
		// drawable is set so that touches outside it can dismiss it.
		popupWindow = new PopupWindow(contentView, dropdownWidth, 450, true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	Handler handler = new LoginHandler(this);

	private void setLogoByLanguage(ImageView logo) {
		// Languages other than the two checked leave the logo's background unchanged.
		if (ToolUtils.getLanguageType(this) == Constants.CHINESE) {
			logo.setBackgroundResource(R.drawable.tongguan_logo);
		} else if (ToolUtils.getLanguageType(this) == Constants.ENGLISH) {
			logo.setBackgroundResource(R.drawable.tongguan_logo_en);
		}
	}

	/**
	 * index is 1-based. Example with 4 accounts, removing 2: account_2 takes account_3, account_3
	 * takes account_4, account_4 is removed and the count becomes 3. Removing the last index only
	 * lowers the count, which leaves that key beyond the range loadAccountList reads. The
	 * last-login check runs before shifting because it reads account_index.
	 */
	void removeAccount(int index) {
		if (index == accountCount) {
			clearLatelyIfMatches(index);
		} else {
			clearLatelyIfMatches(index);
			for (int i = index; i < accountCount; i++) {
				preferences.remove("account_" + i);
				preferences.put("account_" + i, preferences.getString("account_" + (i + 1), ""));
			}
			preferences.remove("account_" + accountCount);
		}
		accountCount--;
		preferences.put("accountcount", accountCount);

	}

	void setLoginListeners(LoginListeners listeners) {
		loginListeners = listeners;
	}

	LoginCallback loginCallback = new LoginResultCallback(this);

	private ServiceConnection serviceConnection = new LoginServiceConnection(
			this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1) {
				String account = data.getStringExtra("account");
				accountEdit.setText(account);
				String password = data.getStringExtra("password");
				passwordEdit.setText(password);

			}
		}
	}

	@SuppressLint("HandlerLeak")
	Handler dropdownHandler = new LoginMessageHandler(this);

	/**
	 * Runs at most once per activity instance: firstOpenLogin is cleared before the network check,
	 * so an offline attempt is not retried. The "back" and "zhuxiao" extras default to true, so
	 * they block auto-login only when a caller passes false explicitly. Login starts only if both
	 * saved values are non-empty.
	 */
	public void autoLoginRunnable() {
		boolean autologin = preferences.getBoolean("autologin", false);
		boolean backIntent = getIntent().getBooleanExtra("back", true);
		boolean zhuxiao = getIntent().getBooleanExtra("zhuxiao", true);
		if (autologin && firstOpenLogin && backIntent && zhuxiao) {

			firstOpenLogin = false;
			if (ToolUtils.isNetworkAvailable(this)) {
				account = preferences.getString("lately_account", "");
				password = preferences.getString("lately_password", "");
				passwordEdit.setText(password);
				accountEdit.setText(account);
				if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
					startLogin();
				}
			} else {
				ToolUtils.showTip(LoginActivity.this,
						R.string.family_networkconnent);
			}
		}
	}

	private boolean firstOpenLogin = true;

	@Override
	public void onStart() {
		super.onStart();
		// Paired with unbindService in onStop; BIND_AUTO_CREATE creates the service if it is not
		// already running.
		bindService(new Intent(LoginActivity.this, MsgService.class),
				serviceConnection, Service.BIND_AUTO_CREATE);
	}

	@Override
	public void onStop() {
		super.onStop();
		unbindService(serviceConnection);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handles only the initial press, not auto-repeat events; the service is stopped as well
		// as unbound before the screen exits.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			unbindService(serviceConnection);
			Intent intent = new Intent(LoginActivity.this, MsgService.class);
			stopService(intent);
			exitActivity();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// 获取InputMethodManager，隐藏软键盘
		InputMethodManager manager = ((InputMethodManager) this
				.getSystemService(Activity.INPUT_METHOD_SERVICE));
		// The activity receives only touches that no child view consumed, so this hides the
		// keyboard when the user taps empty space.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null
					&& getCurrentFocus().getWindowToken() != null) {
				manager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}

		return super.onTouchEvent(event);
	}

	final void startLogin() {
		logoTapCount = 0;
		ipAddressEdit.setVisibility(View.GONE);
		loadingDialog = new LoginDialogListener(this, this);
		// The address lookup runs on its own thread because InetAddress.getByName can block on
		// DNS, which Android does not allow on the main thread.
		Thread thread = new Thread(new HostResolver());
		thread.start();
	}

	final void dismissDialog() {
		// Clearing the reference makes a second call a no-op.
		if (loadingDialog != null) {
			loadingDialog.dismissPD();
			loadingDialog = null;
		}
	}

	/**
	 * Runs off the main thread, reports only through handler messages, and writes the chosen
	 * address into the ipAddress field that handleLoginResponse later saves.
	 */
	class HostResolver implements Runnable {
		@Override
		public void run() {
			String editIP = ipAddressEdit.getText().toString();
			if (TextUtils.isEmpty(editIP)) {
				ipAddress = "login-server.example";
			} else {
				ipAddress = editIP;
			}
			// A host name is resolved and replaced by its numeric address, and a failed lookup
			// sends -1. Text that is neither a host name nor an IP sends -2. Otherwise 0 is sent.
			if (ToolUtils.checkIsHostName(ipAddress)) {
				InetAddress address = null;
				try {
					address = InetAddress.getByName(ipAddress);
					ipAddress = address.getHostAddress();
				} catch (UnknownHostException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(-1);
					return;
				}
			} else if (!ToolUtils.checkIsIp(ipAddress)) {
				handler.sendEmptyMessage(-2);
				return;
			}
			handler.sendEmptyMessage(0);
		}
	}

	/**
	 * Compares the text currently in the account field with the stored entry, so the saved
	 * last-login pair is cleared only when the account being removed is the one shown.
	 */
	private void clearLatelyIfMatches(int index) {
		String shownAccount = accountEdit.getText().toString();
		if (shownAccount.equals(preferences.getString("account_" + index, ""))) {
			preferences.remove("lately_account");
			preferences.remove("lately_password");
		}
	}

	/**
	 * Drops the oldest entry by shifting account_2..account_5 down one slot, then writes the new
	 * account into account_5. Example: [a,b,c,d,e] plus f becomes [b,c,d,e,f], with a count of 5.
	 */
	private void replaceOldestAccount(String account) {
		for (int i = 1; i < MAXACCOUNTCOUNT; i++) {

			preferences.remove("account_" + i);
			preferences.put("account_" + i, preferences.getString("account_" + (i + 1), ""));
		}
		preferences.put("account_" + MAXACCOUNTCOUNT, account);
		preferences.put("accountcount", MAXACCOUNTCOUNT);
	}

	/**
	 * Reloads accountCount from preferences, and handleLoginResponse then relies on that value. A
	 * known account is moved to the last slot and false is returned: [a,b,c] logging in as b
	 * becomes [a,c,b]. Returns true for an unseen account and leaves storage unchanged so the
	 * caller can append it.
	 */
	private boolean rememberAccount(String account) {

		accountCount = preferences.getInt("accountcount", 0);
		boolean isNew = true;
		if (accountCount == 0) {
			isNew = true;
		} else {
			for (int i = 1; i <= accountCount; i++) {
				if (account.equals(preferences.getString("account_" + i, ""))) {
					for (int j = i; j < accountCount; j++) {
						preferences.remove("account_" + j);
						preferences.put("account_" + j, preferences.getString("account_" + (j + 1), ""));
					}
					preferences.put("account_" + accountCount, account);
					isNew = false;
					break;
				}
			}
		}
		return isNew;
	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

	public void clear_username(View view) {
		accountEdit.setText("");
		clearAccountButton.setVisibility(View.GONE);

	}

	public void clear_password(View view) {
		passwordEdit.setText("");
		clearPasswordButton.setVisibility(View.GONE);
	}

	// Three taps on the logo reveal the server address field
	public void click_yuanjian_logo(View view) {
		// The counter is shared with click_tongguan_logo and startLogin, which both reset it and
		// hide the field again.
		if (logoTapCount >= 2) {
			logoTapCount = 0;
			ipAddressEdit.setVisibility(View.VISIBLE);
		} else {
			logoTapCount++;
		}
	}

	public void click_tongguan_logo(View view) {
		logoTapCount = 0;
		ipAddressEdit.setVisibility(View.GONE);
	}

	void handleLoginResponse(JSONObject responseJSON) throws JSONException {
		if (responseJSON == null) {
			throw new IllegalArgumentException("参数异常");
		}
		// A missing "returncode" or "Flag" throws JSONException to the caller before any state
		// changes.
		int errorCode = responseJSON.getInt("returncode");
		int flag = responseJSON.getInt("Flag");
		if (errorCode == ReturnCode.SUCCESS) {
			isLoginSuccess = true;
			// 设备命名别名
			ToolUtils.setAliasAndTags(LoginActivity.this,
					account.toUpperCase());
			MobclickAgent.onProfileSignIn(account);
			// Flag 1 completes the login; any other flag with a success code only shows a message
			// and stays on this screen.
			if (flag == 1) {
				boolean newAccount = rememberAccount(account);

				if (newAccount) {
					// accountCount was just refreshed by rememberAccount, so with five saved
					// accounts a new one takes the oldest-drop path; below the cap it is appended
					// as account_N+1.
					if (accountCount + 1 > MAXACCOUNTCOUNT) {
						replaceOldestAccount(account);
					} else {
						accountCount++;
						preferences.put("accountcount", accountCount);
						preferences.put("account_" + accountCount, account);
					}
				}
				// The password is saved alongside the account; initViews and auto-login prefill
				// from these values next time.
				preferences.put("lately_account", account);
				preferences.put("lately_password", password);
				preferences.put("clear", false);
				preferences.put("login_ip_addr", ipAddress);
				// The camera setup logs in again with these, under either language's keys.
				preferences.put("login_port", 13000);
				preferences.put("other_login_ip_addr", ipAddress);
				preferences.put("other_login_port", 13000);
				// The nested "JSON" object is passed to IPCListUtils before MainActivity starts;
				// if it is missing, JSONException is thrown after the values above are already
				// saved.
				JSONObject dataJson = responseJSON.getJSONObject("JSON");
				IPCListUtils.parseLoginJson(dataJson);
				Intent mainIntent = new Intent();
				mainIntent.setClass(LoginActivity.this, MainActivity.class);
				startActivity(mainIntent);
			} else {
				ToolUtils.showTip(
						LoginActivity.this,
						R.string.family_account_stop);
			}
		} else {
			// Non-success codes are turned into a user message by ToolUtils, based on the code
			// alone.
			ToolUtils.getErrorInfo(LoginActivity.this,
					errorCode);
		}
	}
}
