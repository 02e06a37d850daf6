/*
 * Listener for the main screen. It receives the data objects for alarms, snapshot tasks and files,
 * live play, camera info and cloud storage, plus a no-argument signal after the device list has
 * been re-parsed.
 */
package com.tg.yj.shop.service;

import org.json.JSONObject;

public interface MainCallback extends BaseCallback{
	
	public void onGetSnapshotTaskList(JSONObject data);
	public void onGetSnapshotFileList(JSONObject data);
	public void onStartRealPlaySuccess(JSONObject data);
	public void onQueryAlarmRecordsSuccess(JSONObject data);

	public void onRefreshDeviceList();
	public void onGetCameraInfo(JSONObject data);
	public void onCloudStorageQuery(JSONObject data);
}
