/*
 * Message 0 redraws the image grid, then asks the activity for the image at index arg1, and every
 * other message code is ignored.
 */
package com.tg.yj.shop.activity;

import android.os.Handler;
import android.os.Message;

class ImageListHandler extends Handler {
	final ImageListActivity activity;

	ImageListHandler(ImageListActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			this.activity.adapter.notifyDataSetChanged();
			this.activity.getImage(msg.arg1);
		}
	}
}
