/*
 * Cancel button of the picture delete dialog. It reaches the activity through the delete click
 * listener and dismisses activity.dialog without deleting anything.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ViewPagerDeleteCancelListener implements OnClickListener {
	final ViewPagerDeleteClickListener dialogListener;
	
	ViewPagerDeleteCancelListener(ViewPagerDeleteClickListener dialogListener) {
		this.dialogListener = dialogListener;
	}
	
	@Override
	public void onClick(View v) {
		dialogListener.activity.dialog.dismiss();
	}
}
