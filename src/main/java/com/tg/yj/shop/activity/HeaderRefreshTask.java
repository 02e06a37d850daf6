/*
 * Tells the fragment's pull-to-refresh view that its header refresh has finished.
 */
package com.tg.yj.shop.activity;

class HeaderRefreshTask implements Runnable {

	final InfoFragment fragment;

	HeaderRefreshTask(InfoFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		this.fragment.pullToRefreshView.onHeaderRefreshComplete();
	}
}
