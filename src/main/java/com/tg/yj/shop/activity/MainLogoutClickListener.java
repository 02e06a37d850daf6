/*
 * Asks the user to confirm logout from the main screen's popup menu. It closes the popup and
 * builds a message dialog. The dialog's confirm button gets a LogoutConfirmClickListener and its
 * cancel button a LogoutCancelClickListener.
 */
package com.tg.yj.shop.activity;

import android.view.View;

import com.tg.yj.shop.R;

class MainLogoutClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainLogoutClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The popup is closed first, so it does not stay behind the dialog.
		activity.popupWindow.dismiss();
		ShowMessageDialogUtil messageDialogUtil = new ShowMessageDialogUtil(activity);
		messageDialogUtil.setTitle(activity.getString(R.string.back));
		messageDialogUtil.setMessage(activity.getString(R.string.is_logout));
		messageDialogUtil.setCancelButtonListener(new LogoutCancelClickListener(this));
		// The confirm listener is given this object and reaches the activity through it.
		messageDialogUtil.setConfirmButtonListener(new LogoutConfirmClickListener(this));
		messageDialogUtil.showDialog();
	}
}
