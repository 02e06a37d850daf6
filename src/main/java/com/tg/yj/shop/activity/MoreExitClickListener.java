/*
 * Asks the user to confirm leaving the app. It shows a message dialog whose cancel and confirm
 * buttons get MoreExitCancelListener and MoreExitConfirmListener.
 */
package com.tg.yj.shop.activity;

import android.view.View;

import com.tg.yj.shop.R;

class MoreExitClickListener implements View.OnClickListener {
	final MoreFragment fragment;

	MoreExitClickListener(MoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		ShowMessageDialogUtil messageDialogUtil = new ShowMessageDialogUtil(fragment.getActivity());
		// The title and the message both use the is_exit_app string.
		messageDialogUtil.setTitle(fragment.getString(R.string.is_exit_app));
		messageDialogUtil.setMessage(fragment.getString(R.string.is_exit_app));
		messageDialogUtil.setCancelButtonListener(new MoreExitCancelListener(this));
		messageDialogUtil.setConfirmButtonListener(new MoreExitConfirmListener(this));
		messageDialogUtil.showDialog();
	}
}
