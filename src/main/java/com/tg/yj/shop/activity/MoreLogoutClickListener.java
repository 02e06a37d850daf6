/*
 * Asks the user to confirm logout from the More page. It uses the more_logout title and the
 * is_logout message, and the dialog's buttons get MoreLogoutCancelListener and
 * MoreLogoutConfirmListener.
 */
package com.tg.yj.shop.activity;

import android.view.View;

import com.tg.yj.shop.R;

class MoreLogoutClickListener implements View.OnClickListener {
	final MoreFragment fragment;

	MoreLogoutClickListener(MoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		ShowMessageDialogUtil messageDialogUtil = new ShowMessageDialogUtil(fragment.getActivity());
		messageDialogUtil.setTitle(fragment.getString(R.string.more_logout));
		messageDialogUtil.setMessage(fragment.getString(R.string.is_logout));
		messageDialogUtil.setCancelButtonListener(new MoreLogoutCancelListener(this));
		messageDialogUtil.setConfirmButtonListener(new MoreLogoutConfirmListener(this));
		messageDialogUtil.showDialog();
	}
}
