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
		try {
			// A missing or zero "total" leaves the list untouched.
			if ((!this.json.isNull("total"))
					&& (this.json.getInt("total") > 0)) {
				this.fragment.handleAlarmJson(this.json);
				this.fragment.pullToRefreshView.onFooterRefreshComplete();
			} else {
				this.fragment.pullToRefreshView
						.onFooterRefreshComplete();
			}
		} catch (JSONException e) {
			this.fragment.pullToRefreshView.onFooterRefreshComplete();
		}
	}
}
