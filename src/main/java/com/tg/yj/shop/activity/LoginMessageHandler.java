/*
 * Carries out the login screen's UI actions for messages posted to it. Code 1 fills in the account
 * chosen from the popup. Code 2 deletes a stored account. Code 3 opens the account popup. Code 4
 * starts auto-login. Message codes it does not know are ignored.
 */
package com.tg.yj.shop.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class LoginMessageHandler extends Handler {
	final LoginActivity activity;

	LoginMessageHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle bundle = msg.getData();
		switch (msg.what) {
		case 1:
			// If the bundle has no "selectIndex", getInt returns 0 and the first account is
			// chosen.
			int selectIndex = bundle.getInt("selectIndex");
			activity.accountEdit.setText(activity.accountList.get(selectIndex));
			// The cursor is placed at the trimmed length. For "ab " that is 2, which puts it
			// before the trailing space.
			activity.accountEdit.setSelection(activity.accountEdit.getText().toString().trim().length());
			activity.popupWindow.dismiss();
			break;
		case 2:
			int deleteIndex = bundle.getInt("deleteIndex");
			// The index is checked at both ends before anything is removed, so a stale or negative
			// index does nothing.
			if (deleteIndex >= 0) {
				if (activity.accountList.size() > deleteIndex) {
					activity.accountList.remove(deleteIndex);
					// removeAccount gets the index plus one. Removing list entry 0 calls
					// removeAccount(1).
					activity.removeAccount(deleteIndex + 1);
					activity.optionsAdapter.notifyDataSetChanged();
				}
			}
			break;
		case 3:
			activity.popupWindow.showAsDropDown(activity.accountLayout, 0, 0);
			break;
		case 4:
			activity.autoLoginRunnable();
			break;
		}
	}
}
