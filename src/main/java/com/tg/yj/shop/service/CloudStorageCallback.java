/*
 * Listener for cloud storage query results, receiving the response's data object plus the
 * inherited error hook.
 */
package com.tg.yj.shop.service;

import org.json.JSONObject;

public interface CloudStorageCallback extends BaseCallback {

	public void onCloudStorageQuery(JSONObject data);
}
