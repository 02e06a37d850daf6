/*
 * Toggles multi-login. It saves "morelogin", then sends a SetOnlineNumRequest with an online
 * number of 5 when checked or 1 when not.
 */
package com.tg.yj.shop.activity;

import android.widget.CompoundButton;

import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.request.SetOnlineNumRequest;
import com.tg.yj.shop.service.PersonManager;

class MoreLoginCheckListener implements CompoundButton.OnCheckedChangeListener {
	final FunctionSetActivity activity;

	MoreLoginCheckListener(FunctionSetActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The preference is written before the request is sent, so it holds the new state whatever
		// the request returns.
		activity.preferences.put("morelogin", isChecked);
		SetOnlineNumRequest onlineRequest = new SetOnlineNumRequest();
		if (isChecked) {
			onlineRequest.setOnlineNum(5);
		} else {
			onlineRequest.setOnlineNum(1);
		}
		PersonManager.getPersonManager().doSetOnlineNum(onlineRequest,
				new PDialogListener());
	}
}
