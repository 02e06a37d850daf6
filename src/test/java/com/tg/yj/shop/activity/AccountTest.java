/*
 * Drives the account screens with Robolectric against the platform that AppLauncher prepares. It
 * covers registering a phone and logging in with it, the auto-login switch, feedback, the
 * password-change check, and two verification-code requests in flight at once. Screens started for
 * a result are built from the intents the shadows recorded, and their results are fed back by hand
 * with receiveResult.
 */
package com.tg.yj.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tg.yj.shop.AppLauncher;
import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.FamilyManager;
import com.tg.yj.shop.adapter.GetIdentifyCodeRequest;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * Types the same password into both fields and submits; the caller waits for the platform's
	 * answer.
	 */
	private static SetPwdActivity setPassword(Intent intent, final String password) {
		final SetPwdActivity setPwd = Robolectric.buildActivity(SetPwdActivity.class, intent).setup().get();
		type(setPwd, R.id.et_set_pwd_1, password);
		type(setPwd, R.id.et_set_pwd_2, password);
		setPwd.findViewById(R.id.btn_register_submit).performClick();
		return setPwd;
	}

	@Test
	public void registeredPhoneLogsInAndCannotRegisterTwice() {
		final Activity login = AppLauncher.launch();
		long now = SystemClock.uptimeMillis();
		// A lone ACTION_UP touch at (0,0), not a click, is what opens the register screen here.
		login.findViewById(R.id.btn_login_register).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
		Intent registerIntent = shadowOf(login).getNextStartedActivityForResult().intent;
		final ActivityController<PhoneRegisterActivity> register = Robolectric
				.buildActivity(PhoneRegisterActivity.class, registerIntent).setup();
		PhoneRegisterActivity phone = register.get();
		type(phone, R.id.et_register_phone_num, "13812345678");
		phone.findViewById(R.id.btn_get_verification_code).performClick();
		// Waits until the register screen clears canResend, the state in which the code button is
		// disabled, as asserted next.
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return !register.get().canResend;
			}
		});
		assertFalse(phone.findViewById(R.id.btn_get_verification_code).isEnabled());
		type(phone, R.id.et_register_verification_code, "246810");
		phone.findViewById(R.id.btn_register_next).performClick();
		ShadowActivity.IntentForResult next = shadowOf(phone).getNextStartedActivityForResult();
		// The phone screen starts the password screen for request code 2 and passes the number on.
		assertEquals(2, next.requestCode);
		assertEquals("13812345678", next.intent.getStringExtra("phone"));

		final SetPwdActivity setPwd = setPassword(next.intent, "secret1");
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return setPwd.isFinishing();
			}
		});
		assertEquals(setPwd.getString(R.string.register_success), AppLauncher.latestTip());
		// Results are handed back by hand down the chain. The password screen's result goes to the
		// phone screen, which then finishes. The phone screen's result goes to the login, which
		// puts the number in its account field.
		shadowOf(phone).receiveResult(next.intent, Activity.RESULT_OK, shadowOf(setPwd).getResultIntent());
		assertTrue(phone.isFinishing());
		shadowOf(login).receiveResult(registerIntent, Activity.RESULT_OK, shadowOf(phone).getResultIntent());
		assertEquals("13812345678", ((EditText) login.findViewById(R.id.et_login_account)).getText().toString());
		// Drains the recorded starts so that nextScreen sees only what the login starts next.
		while (shadowOf(login).getNextStartedActivity() != null) {
			// the screens opened so far
		}
		login.findViewById(R.id.btn_login_logbutton).performClick();
		// Confirms the dialog that follows the login tap, as tapLogin does.
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
		assertEquals(MainActivity.class.getName(), LoginFlowTest.nextScreen(login).getComponent().getClassName());

		// Registers the same number a second time. The platform refuses it, so the password screen
		// stays open and shows phone_registed.
		final SetPwdActivity again = setPassword(next.intent, "secret2");
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return again.getString(R.string.phone_registed).equals(AppLauncher.latestTip());
			}
		});
		assertFalse(again.isFinishing());
	}

	@Test
	public void autoLoginSwitchLogsInByItselfOnTheNextStart() {
		MainActivity main = LoginFlowTest.logIn();
		FunctionSetActivity settings = Robolectric.buildActivity(FunctionSetActivity.class, MediaTest.openFromMoreTab(main, 1)).setup().get();
		((CheckBox) settings.findViewById(R.id.cbx_auto_login)).performClick();
		// The switch writes autologin to the preferences, which outlive the relaunch within this
		// test, so the new login screen moves straight on to the main screen.
		assertTrue(new PreferencesHelper(settings).getBoolean("autologin", false));

		Activity login = AppLauncher.launch();
		assertEquals(MainActivity.class.getName(), LoginFlowTest.nextScreen(login).getComponent().getClassName());
	}

	@Test
	public void feedbackNeedsTextAndIsSent() {
		MainActivity main = LoginFlowTest.logIn();
		final FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, MediaTest.openFromMoreTab(main, 6)).setup().get();
		feedback.findViewById(R.id.tv_inner_title_right).performClick();
		// An empty suggestion is refused with a hint before anything is sent.
		assertEquals(feedback.getString(R.string.hint_feed_back), AppLauncher.latestTip());
		type(feedback, R.id.suggest_edt, "The cash desk camera is dark at night.");
		feedback.findViewById(R.id.tv_inner_title_right).performClick();
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return feedback.isFinishing();
			}
		});
	}

	@Test
	public void passwordChangeNeedsTheSameNewPasswordTwice() {
		MainActivity main = LoginFlowTest.logIn();
		AccountManagementActivity account = Robolectric
				.buildActivity(AccountManagementActivity.class, MediaTest.openFromMoreTab(main, 0)).setup().get();
		account.findViewById(R.id.layout6).performClick();
		AccountPwdActivity change = Robolectric
				.buildActivity(AccountPwdActivity.class, LoginFlowTest.nextScreen(account)).setup().get();
		type(change, R.id.pwd_old, "123456");
		type(change, R.id.pwd_new, "abcdef");
		// The two new passwords differ in their last character, so the screen refuses them with a
		// tip and stays open.
		type(change, R.id.pwd_new_return, "abcdeg");
		change.findViewById(R.id.tv_inner_title_right).performClick();
		assertEquals(change.getString(R.string.newpwd_does_not_equal_newreturnpwd), AppLauncher.latestTip());
		assertFalse(change.isFinishing());
	}

	@Test
	public void verifyCodeRequestsSentBackToBackEachHearTheirOwnResult() throws Exception {
		AppLauncher.launch();
		// Both start at 1, a value neither assertion accepts, so a listener that is never called
		// fails the test.
		final int[] results = { 1, 1 };
		GetIdentifyCodeRequest byPhone = new GetIdentifyCodeRequest();
		byPhone.setPhoneNum("13812345678");
		FamilyManager.getFamilyManager().getIdentifyCodeReq(byPhone, new PDialogListener() {
			public void onPostExecute(int result) {
				results[0] = result;
			}
		});
		// An empty request is sent right after the first. Each listener must get its own request's
		// result: 0 for the one with a phone number, and a negative code for the empty one.
		FamilyManager.getFamilyManager().getIdentifyCodeReq(new GetIdentifyCodeRequest(), new PDialogListener() {
			public void onPostExecute(int result) {
				results[1] = result;
			}
		});
		// both run on the worker before the screen's thread hears either
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, results[0]);
		assertTrue(results[1] < 0);
	}
}
