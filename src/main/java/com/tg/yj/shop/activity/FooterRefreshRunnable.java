/*
 * Tells the fragment's pull-to-refresh view that the footer refresh has finished.
 */
package com.tg.yj.shop.activity;

class FooterRefreshRunnable implements Runnable {
	final CameraFragment fragment;

	FooterRefreshRunnable(CameraFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		fragment.refreshView.onFooterRefreshComplete();
	}
}
