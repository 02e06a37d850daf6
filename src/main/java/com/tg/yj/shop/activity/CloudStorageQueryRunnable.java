/*
 * Posted with a query result: it closes the progress dialog first and then shows the cloud video
 * list built from that result.
 */
package com.tg.yj.shop.activity;

import org.json.JSONObject;

class CloudStorageQueryRunnable implements Runnable {
	final JSONObject result;
	final CloudVideoCallback callback;

	CloudStorageQueryRunnable(CloudVideoCallback callback, JSONObject result) {
		this.callback = callback;
		this.result = result;
	}

	public void run() {
		callback.activity.dismissDialog();
		callback.activity.showCloudVideoList(result);
	}
}
