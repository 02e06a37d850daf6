/*
 * Closes the image list screen by finishing its activity when the attached view is clicked.
 */
package com.tg.yj.shop.activity;

import android.view.View;

class ImageListCloseClickListener implements View.OnClickListener {

	final ImageListActivity activity;

	ImageListCloseClickListener(ImageListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.finish();
	}
}
