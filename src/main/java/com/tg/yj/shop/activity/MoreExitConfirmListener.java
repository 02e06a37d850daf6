/*
 * Exits the app after the user confirms. It logs out of the client SDK with the stored login
 * handle, clears the camera list, stops push messages and then closes the activities through
 * ActivityManager.
 */
package com.tg.yj.shop.activity;

import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.tg.yj.shop.service.PersonManager;
import com.tg.yj.shop.utils.IPCListUtils;
import com.tongguan.yuanjian.family.Utils.TGClientSDK;

class MoreExitConfirmListener implements View.OnClickListener {
	final MoreExitClickListener exitClickListener;

	MoreExitConfirmListener(MoreExitClickListener exitClickListener) {
		this.exitClickListener = exitClickListener;
	}

	@Override
	public void onClick(View v) {
		ShowMessageDialogUtil.dismiss();
		// The handle comes from PersonManager, but the logout goes straight to the SDK and not
		// through PersonManager.doLogout.
		int handle = PersonManager.getPersonManager().getLoginHandle();
		TGClientSDK.getExistingInstance().TGClient_Logout(handle);
		IPCListUtils.destroy();

		JPushInterface.stopPush(exitClickListener.fragment.getActivity());

		// exitActivity is called last, after the session and push service are shut down.
		ActivityManager.getActivityManager(exitClickListener.fragment.getActivity()).exitActivity();
	}
}
