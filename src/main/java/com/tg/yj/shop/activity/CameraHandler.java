/*
 * Dispatches camera-list messages on the looper this handler was created on: 1 redraws the
 * adapter, 2 polls camera status and 3 ends the header refresh.
 */
package com.tg.yj.shop.activity;

import android.os.Handler;
import android.os.Message;

class CameraHandler extends Handler {
	final CameraFragment fragment;

	CameraHandler(CameraFragment fragment) {
		this.fragment = fragment;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			break;

		case 3:
			fragment.refreshView.onHeaderRefreshComplete();
			// Drops any other queued 3, so a second completion is not delivered.
			removeMessages(3);
			break;

		case 2:
			CameraFragment.getCameraStatus();
			break;

		case 1:
			fragment.adapter.notifyDataSetChanged();
			break;
		}
	}
}
