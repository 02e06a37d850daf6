/*
 * Covers adding a camera over Wi-Fi, with the phone's network set through joined(). The hotspot
 * list fills from scan results and passes the tapped SSID to the connect screen. The connect
 * screen moves on to the camera settings only once the phone is on that SSID. The settings screen
 * then sends the shop's Wi-Fi to the camera, which is checked in the platform state TGClientSDK
 * keeps, and the setup closes once the phone is back on the shop network.
 */
package com.tg.yj.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tg.yj.shop.AppLauncher;
import com.tg.yj.shop.R;
import com.tg.yj.shop.view.MipcaActivityCapture;
import com.tongguan.yuanjian.family.Utils.TGClientSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

/** Robolectric's WifiManager and ConnectivityManager shadows stand in for the phone's radio. */
@RunWith(RobolectricTestRunner.class)
public class WifiSetupTest {

	private static WifiManager wifi() {
		return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
	}

	/** The radio joins the network: Wi-Fi is up and its SSID is this one. */
	private static void joined(String ssid) {
		// The SSID is stored exactly as given, with no quotes added.
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID(ssid);
		shadowOf(wifi()).setConnectionInfo(info);
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Also marks the Wi-Fi network CONNECTED, so code that checks connectivity and not only
		// the SSID sees the phone as joined.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	@Test
	public void hotspotListShowsTheNetworksTheScanFinds() {
		AppLauncher.launch();
		// An empty scan before the list opens leaves its adapter null, as checked below.
		shadowOf(wifi()).setScanResults(new ArrayList<ScanResult>());
		MipcaActivityCapture scanner = Robolectric.buildActivity(MipcaActivityCapture.class).setup().get();
		// The scanner's title button opens the hotspot list.
		scanner.findViewById(R.id.tv_inner_title_right).performClick();
		WifiListActivity list = Robolectric.buildActivity(WifiListActivity.class, LoginFlowTest.nextScreen(scanner))
				.setup().get();
		ListView networks = (ListView) list.findViewById(R.id.wifilistview);
		assertNull(networks.getAdapter());

		shadowOf(wifi()).setScanResults(Arrays.asList(ShadowScanResult.newInstance("IPC-TG100003", "00:11:22:33:44:55", "", -45, 2412),
				ShadowScanResult.newInstance("ShopNet", "66:77:88:99:aa:bb", "[WPA2-PSK]", -75, 2437)));
		// The scan-results broadcast makes the list read the two new results.
		list.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return true;
			}
		});
		assertEquals(2, networks.getAdapter().getCount());
		// Rows keep the scan order, so the camera's hotspot is row 0.
		assertEquals("IPC-TG100003", ((TextView) networks.getAdapter().getView(0, null, networks)
				.findViewById(R.id.textView)).getText().toString());

		// Tapping a hotspot starts the connect screen in "aplistmodel" mode with that SSID.
		networks.performItemClick(null, 0, 0);
		Intent connect = LoginFlowTest.nextScreen(list);
		assertEquals("aplistmodel", connect.getStringExtra("jumpto"));
		assertEquals("IPC-TG100003", connect.getStringExtra("ssid"));
	}

	@Test
	public void connectGoesOnOnlyOnTheChosenNetwork() {
		AppLauncher.launch();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiConnectActivity.class);
		intent.putExtra("jumpto", "aplistmodel");
		intent.putExtra("ssid", "IPC-TG100003");
		// The "wifiname" list is passed on untouched to the settings screen.
		intent.putStringArrayListExtra("wifiname", new ArrayList<String>(Arrays.asList("IPC-TG100003", "ShopNet")));
		final WifiConnectActivity connect = Robolectric.buildActivity(WifiConnectActivity.class, intent).setup().get();
		// After the click the phone joins a network other than the requested hotspot.
		connect.findViewById(R.id.connect).performClick();
		joined("ShopNet");
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				// Polls until the screen's defaultLength drops below 14, then checks that nothing
				// was started while on the wrong network.
				return connect.defaultLength < 14;
			}
		});
		assertNull(shadowOf(connect).getNextStartedActivity());

		// On the requested hotspot the screen finishes and starts SettingIPCActivity.
		joined("IPC-TG100003");
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return connect.isFinishing();
			}
		});
		Intent settings = shadowOf(connect).getNextStartedActivity();
		assertEquals(SettingIPCActivity.class.getName(), settings.getComponent().getClassName());
		assertEquals(Arrays.asList("IPC-TG100003", "ShopNet"), settings.getStringArrayListExtra("wifiname"));
	}

	private static SettingIPCActivity settingsScreen() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingIPCActivity.class);
		intent.putStringArrayListExtra("wifiname", new ArrayList<String>(Arrays.asList("ShopNet")));
		SettingIPCActivity settings = Robolectric.buildActivity(SettingIPCActivity.class, intent).setup().get();
		// Each call takes one started-for-result intent, and the loop stops at null. A later check
		// then sees only what this screen starts.
		while (shadowOf(settings).getNextStartedActivityForResult() != null) {
			// the screens opened before this one
		}
		return settings;
	}

	@Test
	public void shopWifiNeedsANameAndAPassword() {
		LoginFlowTest.logIn();
		SettingIPCActivity settings = settingsScreen();
		((EditText) settings.findViewById(R.id.ipcssid)).setText("ShopNet");
		// A name with no password is refused with a tip, and no progress screen is started.
		settings.findViewById(R.id.common_sure).performClick();
		assertEquals(settings.getString(R.string.family_wifi_info_not_null), AppLauncher.latestTip());
		assertNull(shadowOf(settings).getNextStartedActivityForResult());
	}

	@Test
	public void shopWifiReachesTheCameraWhichComesOnline() throws Exception {
		LoginFlowTest.logIn();
		// The phone sits on the camera's hotspot, which is how the camera to configure is found.
		joined("IPC-TG100003");
		final SettingIPCActivity settings = settingsScreen();
		((EditText) settings.findViewById(R.id.ipcssid)).setText("ShopNet");
		((EditText) settings.findViewById(R.id.ipcpwd)).setText("shop-secret");
		settings.findViewById(R.id.common_sure).performClick();
		// The progress screen is started for a result, and it sends the Wi-Fi details while it
		// runs.
		Intent progress = shadowOf(settings).getNextStartedActivityForResult().intent;
		final Activity sending = Robolectric.buildActivity(SettingIpcWiFiProgressActivity.class, progress).setup().get();
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return sending.isFinishing();
			}
		});
		// RESULT_OK comes back once the camera has taken the Wi-Fi.
		assertEquals(Activity.RESULT_OK, shadowOf(sending).getResultCode());
		// The first account's third device takes the shop's Wi-Fi and shows as online.
		JSONObject stockroom = TGClientSDK.platformState().getJSONArray("accounts").getJSONObject(0)
				.getJSONArray("devices").getJSONObject(2);
		assertEquals(1, stockroom.getInt("online"));
		assertEquals("ShopNet", stockroom.getJSONObject("wifi").getString("ssid"));

		// back on the shop's Wi-Fi, the setup logs in again and closes
		joined("ShopNet");
		// The result is handed back with the phone on the shop network again; the screen logs in
		// again and finishes.
		shadowOf(settings).receiveResult(progress, Activity.RESULT_OK, null);
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return settings.isFinishing();
			}
		});
	}
}
