/*
 * Tests what the login screen leads to and supplies the helpers other tests use to get logged in.
 * logInController launches the app, logs in shop01 with 123456 and builds MainActivity from the
 * started intent. nextScreen waits for whatever activity a screen starts and consumes that intent.
 * The tests cover the camera list with its badges, failed-login tips, deleting a saved account
 * from the dropdown, and logging out.
 */
package com.tg.yj.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tg.yj.shop.AppLauncher;
import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.CameraInfo;
import com.tg.yj.shop.utils.IPCListUtils;
import com.tg.yj.shop.utils.PreferencesHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

	/**
	 * Waits until the activity has started another one, then takes that intent off the shadow's
	 * queue. A second call therefore sees the next start, not the same one again.
	 */
	static Intent nextScreen(final Activity activity) {
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return shadowOf(activity).peekNextStartedActivity() != null;
			}
		});
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Only an exact match of the latest tip ends the wait; an earlier tip with other text does
	 * not.
	 */
	private static void waitForTip(final String tip) {
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return tip.equals(AppLauncher.latestTip());
			}
		});
	}

	static MainActivity logIn() {
		return logInController().get();
	}

	/**
	 * Returns the controller rather than the activity so callers can later deliver new intents to
	 * MainActivity or recreate it.
	 */
	static ActivityController<MainActivity> logInController() {
		Activity login = AppLauncher.launch();
		AppLauncher.tapLogin(login, "shop01", "123456");
		return Robolectric.buildActivity(MainActivity.class, nextScreen(login)).setup();
	}

	@Test
	public void loginShowsTheAccountsCamerasWithTheirState() throws Exception {
		MainActivity main = logIn();
		final ListView list = (ListView) main.findViewById(R.id.lv_camera_list);
		// the camera-info reply (8290) marks the offline and the switched-off camera
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				// Waiting on row 2's badge as well as the count makes sure the camera-info reply
				// has been applied before the rows are checked.
				return list.getAdapter().getCount() == 3 && list.getAdapter().getView(2, null, list)
						.findViewById(R.id.list_item_iv_camera_offline).getVisibility() == View.VISIBLE;
			}
		});
		// The expected label and badge visibility for each row: only Front door has its badge
		// GONE.
		String[] names = { "Front door", "Cash desk", "Stockroom" };
		int[] badge = { View.GONE, View.VISIBLE, View.VISIBLE };
		for (int i = 0; i < 3; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.list_item_tv_camera_label)).getText().toString());
			assertEquals(badge[i], row.findViewById(R.id.list_item_iv_camera_offline).getVisibility());
		}
		// A successful login stores the account under lately_account.
		assertEquals("shop01", new PreferencesHelper(main).getString("lately_account"));

		// a second channel of Front door takes its own flags from the camera-info reply
		CameraFragment cameras = (CameraFragment) main.getSupportFragmentManager().findFragmentByTag(main.tabTitles[0]);
		// This entry has the same id as Front door (100001) but channel 2. The test expects the
		// reply's first cams entry (state 1) to apply to channel 1 and the second (state 0) to
		// this one.
		CameraInfo second = new CameraInfo();
		second.setId(100001);
		second.setCid(2);
		second.setOnline(true);
		cameras.cameraList.add(second);
		cameras.getCameraInfoSuccess(new JSONObject("{jsonstr: {total: 1, es: [{esid: '100001', cams: ["
				+ "{state: 1, cloudstate: 1, devicestatus: 0, ptz: 1}, {state: 0, cloudstate: 0, devicestatus: 1, ptz: 0}]}]}}"));
		assertTrue(((CameraInfo) cameras.cameraList.get(0)).isOnline());
		assertFalse(second.isOnline());
	}

	/**
	 * Three failures in turn on one screen: a wrong password, a stopped account, and a blank
	 * password. Each tip is awaited before the next tap.
	 */
	@Test
	public void failedLoginsShowTheirTipAndStayOnTheLoginScreen() {
		Activity login = AppLauncher.launch();
		AppLauncher.tapLogin(login, "shop01", "wrong");
		waitForTip(login.getString(R.string.family_login_fail));
		AppLauncher.tapLogin(login, "shop02", "abcdef");
		waitForTip(login.getString(R.string.family_account_stop));
		// A password of a single space is treated as empty and gets the null tip.
		AppLauncher.tapLogin(login, "shop01", " ");
		waitForTip(login.getString(R.string.account_or_password_null));
		// None of the three attempts started another screen.
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void dropdownDeleteForgetsOnlyThatAccount() {
		PreferencesHelper prefs = new PreferencesHelper(org.robolectric.RuntimeEnvironment.getApplication());
		prefs.put("accountcount", 3);
		prefs.put("account_1", "shop09");
		prefs.put("account_2", "shop01");
		prefs.put("account_3", "shop07");
		prefs.put("lately_account", "shop01");
		prefs.put("lately_password", "123456");
		final LoginActivity login = (LoginActivity) AppLauncher.launch();
		login.findViewById(R.id.iv_login_dropdown_account).performClick();
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return login.popupWindow.isShowing();
			}
		});
		final ListView rows = (ListView) login.popupWindow.getContentView().findViewById(R.id.lv_dropDown);
		assertEquals(3, rows.getAdapter().getCount());
		// Deleting row 0 (shop09) must shift the rest down, so shop01 becomes account_1 and shop07
		// becomes account_2.
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.delImage).performClick();
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return rows.getAdapter().getCount() == 2;
			}
		});
		assertEquals(2, prefs.getInt("accountcount", 0));
		assertEquals("shop01", prefs.getString("account_1"));
		assertEquals("shop07", prefs.getString("account_2"));
		// the account still typed in keeps its saved login
		assertEquals("shop01", prefs.getString("lately_account"));
		assertEquals("123456", prefs.getString("lately_password"));
	}

	@Test
	public void logoutFromTheTitlePopupReturnsToTheLoginScreen() {
		// Checking the title checkbox shows the popup with the exit entry, and confirming in the
		// dialog logs out.
		MainActivity main = logIn();
		main.titleCheckBox.setChecked(true);
		main.popupWindow.getContentView().findViewById(R.id.tv_exit_app).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
		// Logout must return to LoginActivity with back=false, finish the main screen, empty the
		// shared camera list and clear the static login flag.
		Intent next = nextScreen(main);
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertFalse(next.getBooleanExtra("back", true));
		assertTrue(main.isFinishing());
		assertTrue(IPCListUtils.getCameraList().isEmpty());
		assertFalse(LoginActivity.isLoginSuccess);
	}
}
