package com.tg.yj.shop.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.tg.yj.shop.adapter.FamilyManager;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.adapter.WifiInfoRequest;
import com.tg.yj.shop.ipc.IPCConstants;
import com.tg.yj.shop.utils.PreferencesHelper;
import com.tg.yj.shop.utils.ResourceUtils;
import com.tg.yj.shop.utils.ReturnCode;

/**
 * Sends the shop's Wi-Fi name and password, saved by the Wi-Fi settings screen, to the camera
 * while a progress dialog shows, then returns to that screen: RESULT_OK when the camera took them.
 */
public class SettingIpcWiFiProgressActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(ResourceUtils.parseStringByResName("family_setting_dev3"));
		setContentView(text);
		PreferencesHelper prefs = new PreferencesHelper(this);
		WifiInfoRequest request = new WifiInfoRequest();
		// The request goes to the camera at the address and port in IPCConstants.
		request.setIpaddr(IPCConstants.IPC_IP_ADDR);
		request.setPort(IPCConstants.IPC_PORT);
		// A name or password never saved is sent as an empty string.
		request.setSSID(prefs.getString("ipcssid", ""));
		request.setPWD(prefs.getString("ipcpwd", ""));
		FamilyManager.getFamilyManager().sendWifiInfoToIPC(request, new PDialogListener(this) {
			@Override
			public void onPostExecute(int result) {
				super.onPostExecute(result);
				// Any result but SUCCESS gives RESULT_CANCELED, the same code the caller gets for
				// a back press.
				setResult(result == ReturnCode.SUCCESS ? RESULT_OK : RESULT_CANCELED);
				finish();
			}
		});
	}
}
