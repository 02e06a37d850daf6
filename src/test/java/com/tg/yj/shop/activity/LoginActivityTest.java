package com.tg.yj.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.tg.yj.shop.AppLauncher;
import com.tg.yj.shop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Test
	public void appStartsOnTheLoginScreen() {
		Activity activity = AppLauncher.launch();
		assertTrue(activity instanceof LoginActivity);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.et_login_account).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.et_login_password).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_login_logbutton).getVisibility());
	}
}
