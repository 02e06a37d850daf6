/*
 * Asks the fragment's handler to poll camera status at once, and to end the header refresh five
 * seconds later.
 */
package com.tg.yj.shop.activity;

class CameraPollTask implements Runnable {
	final CameraFragment fragment;

	CameraPollTask(CameraFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		fragment.handler.sendEmptyMessage(2);
		fragment.handler.sendEmptyMessageDelayed(3, 5000L);
	}
}
