/*
 * Logs the user out when they confirm in the main screen's dialog. It dismisses the dialog, clears
 * the cached alarm list, the login flag and the camera list, and logs out through PersonManager.
 * It then calls ActivityManager.logout, opens LoginActivity with "back" set to false and finishes
 * the main activity.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;

import com.tg.yj.shop.alarm.AlarmListUtils;
import com.tg.yj.shop.service.PersonManager;
import com.tg.yj.shop.utils.IPCListUtils;

class LogoutConfirmClickListener implements View.OnClickListener {
	final MainLogoutClickListener logoutClickListener;

	LogoutConfirmClickListener(MainLogoutClickListener logoutClickListener) {
		this.logoutClickListener = logoutClickListener;
	}

	@Override
	public void onClick(View v) {
		ShowMessageDialogUtil.dismiss();
		// Clearing the static alarm list and the isLoginSuccess flag means the next login does not
		// find the old session's state.
		AlarmListUtils.alarmListUtils = null;
		LoginActivity.isLoginSuccess = false;
		IPCListUtils.destroy();
		PersonManager.getPersonManager().doLogout(null, null);
		ActivityManager.getActivityManager(logoutClickListener.activity).logout();
		Intent intent = new Intent();
		intent.setClass(logoutClickListener.activity, LoginActivity.class);
		// The activity this is read from is the MainActivity held by MainLogoutClickListener.
		intent.putExtra("back", false);
		logoutClickListener.activity.startActivity(intent);
		logoutClickListener.activity.finish();
	}
}
