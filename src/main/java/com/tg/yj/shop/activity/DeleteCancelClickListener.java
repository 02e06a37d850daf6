/*
 * Cancel button of the image-delete dialog, which dismisses the dialog and leaves every image and
 * its check flag unchanged.
 */
package com.tg.yj.shop.activity;

import android.view.View;

class DeleteCancelClickListener implements View.OnClickListener {

	final ImageListActivity activity;
	
	DeleteCancelClickListener(ImageListActivity activity){
		this.activity = activity;
	}
	
	public void onClick(View v) {
		this.activity.deleteDialog.dismiss();
	}
}
