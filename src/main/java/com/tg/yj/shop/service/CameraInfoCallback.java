/*
 * Listener for camera-info results, receiving the response's data object besides the inherited
 * error hook.
 */
package com.tg.yj.shop.service;

import org.json.JSONObject;

public interface CameraInfoCallback extends BaseCallback {

	public void onGetCameraInfo(JSONObject data);
}
