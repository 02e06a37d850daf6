/*
 * Logs out from the More page. It closes the dialog and clears the camera list, the cached alarm
 * list and the login flag. It then logs out through PersonManager, calls ActivityManager.logout
 * and opens LoginActivity.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;

import com.tg.yj.shop.alarm.AlarmListUtils;
import com.tg.yj.shop.service.PersonManager;
import com.tg.yj.shop.utils.IPCListUtils;

class MoreLogoutConfirmListener implements View.OnClickListener {
	final MoreLogoutClickListener logoutClickListener;

	MoreLogoutConfirmListener(MoreLogoutClickListener logoutClickListener) {
		this.logoutClickListener = logoutClickListener;
	}

	@Override
	public void onClick(View v) {
		ShowMessageDialogUtil.dismiss();
		// This runs the same steps as the main screen's logout, but the camera list is cleared
		// first here.
		IPCListUtils.destroy();
		AlarmListUtils.alarmListUtils = null;
		LoginActivity.isLoginSuccess = false;
		PersonManager.getPersonManager().doLogout(null, null);
		ActivityManager.getActivityManager(logoutClickListener.fragment.getActivity()).logout();
		Intent intent = new Intent();
		intent.setClass(logoutClickListener.fragment.getActivity(), LoginActivity.class);
		// Unlike the main screen's path, this one sends the extra "zhuxiao" in place of "back" and
		// does not finish the host activity.
		intent.putExtra("zhuxiao", false);
		logoutClickListener.fragment.getActivity().startActivity(intent);
	}
}
