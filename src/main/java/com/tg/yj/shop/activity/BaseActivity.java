/*
 * Base class for app screens. onCreate registers the activity with the shared ActivityManager,
 * records it as the current activity and subscribes it to NetReceiver network-state changes, which
 * it shows as tips. The subscription is dropped in onPause and restored in onResume, together with
 * the MobclickAgent pause and resume calls. onDestroy removes the activity from ActivityManager.
 */
package com.tg.yj.shop.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.jpush.android.api.InstrumentedActivity;

import com.tg.yj.shop.utils.CrashHandler;
import com.tg.yj.shop.utils.NetReceiver;
import com.tg.yj.shop.utils.ToolUtils;
import com.umeng.analytics.MobclickAgent;

/** 所有UI界面的基类 */
public class BaseActivity extends InstrumentedActivity implements
		NetReceiver.OnNetStateChangeListener {
	private ActivityManager activityManager = ActivityManager
			.getActivityManager(this);
	/**
	 * Static and set in both onCreate and onResume, so it points at the screen most recently
	 * created or resumed.
	 */
	private static Activity currentActivity;

	public static Activity getActivity() {
		return currentActivity;
	}

	public void exitActivity() {
		activityManager.exitActivity();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityManager.putActivity(this);
		currentActivity = this;
		NetReceiver.add(this);
		// Installed on every create, so the last screen created sets the process-wide default
		// handler.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		activityManager.removeActivity(this);
	}

	@Override
	public void onNetStateChanged(NetReceiver.NetState state) {
		ToolUtils.showTip(this, state.name(), true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Net-state tips are only wanted while the screen is in front; onResume adds it again.
		NetReceiver.remove(this);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		currentActivity = this;
		NetReceiver.add(this);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
