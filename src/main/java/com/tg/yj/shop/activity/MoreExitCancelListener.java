/*
 * Closes the exit confirmation dialog on the More page when the user cancels.
 */
package com.tg.yj.shop.activity;

import android.view.View;

class MoreExitCancelListener implements View.OnClickListener {
	final MoreExitClickListener exitClickListener;

	MoreExitCancelListener(MoreExitClickListener exitClickListener) {
		this.exitClickListener = exitClickListener;
	}

	@Override
	public void onClick(View v) {
		ShowMessageDialogUtil.dismiss();
	}
}
