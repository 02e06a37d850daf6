package com.tg.yj.shop.activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a loaded alarm page to the list and ends the footer refresh.
 */
class FooterRefreshTask implements Runnable {

	final InfoFragment fragment;
	final JSONObject json;

	FooterRefreshTask(InfoFragment fragment, JSONObject json) {
		this.fragment = fragment;
		this.json = json;
	}

	public void run() {
		this.fragment.dismissDialog();
		// An empty reply also refreshes the list and ends a load-more.
		this.fragment.handleAlarmJson(this.json);
		this.fragment.pullToRefreshView.onFooterRefreshComplete();
	}
}
