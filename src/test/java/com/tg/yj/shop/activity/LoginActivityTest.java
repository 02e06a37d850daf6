/*
 * Checks that the app opens on the login screen, and that after the login screen pauses and
 * resumes, a connectivity broadcast shows its toast from that same screen.
 */
package com.tg.yj.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.tg.yj.shop.AppLauncher;
import com.tg.yj.shop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	/**
	 * AppLauncher.launch must land on LoginActivity with the account field, password field and
	 * login button all visible.
	 */
	@Test
	public void appStartsOnTheLoginScreen() {
		Activity activity = AppLauncher.launch();
		assertTrue(activity instanceof LoginActivity);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.et_login_account).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.et_login_password).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_login_logbutton).getVisibility());
	}

	@Test
	public void networkChangeIsToldByTheScreenThatCameBack() {
		Activity login = AppLauncher.launch();
		Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
		// The pause and resume are the point of this case: the toast must come from the resumed
		// activity's context.
		instrumentation.callActivityOnPause(login);
		instrumentation.callActivityOnResume(login);
		login.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// Idling the main looper delivers the broadcast before the latest toast is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(login, ShadowToast.getLatestToast().getView().getContext());
	}
}
