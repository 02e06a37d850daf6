/*
 * Receives service callbacks for the cloud video screen. Only the cloud storage query and error
 * events do anything, and each is posted to the activity's handler so the UI work runs on that
 * handler's thread.
 */
package com.tg.yj.shop.activity;

import com.tg.yj.shop.service.MainCallback;

import org.json.JSONObject;

class CloudVideoCallback implements MainCallback {

	final CloudVideoActivity activity;

	CloudVideoCallback(CloudVideoActivity activity) {
		this.activity = activity;
	}

	/**
	 * Posting moves both the dialog dismissal and the list update onto the handler's thread
	 * instead of the calling one.
	 */
	public void onCloudStorageQuery(final JSONObject resultObject) {
		activity.handler.post(new CloudStorageQueryRunnable(this, resultObject));
	}

	public void onError(int error) {
		activity.handler.post(new CloudVideoErrorRunnable(this, error));
	}

	/**
	 * The remaining events are ignored on this screen.
	 */
	public void onGetCameraInfo(JSONObject jsonobject) {
	}

	public void onGetSnapshotFileList(JSONObject jsonobject) {
	}

	@Override
	public void onGetSnapshotTaskList(JSONObject resultObject) {
	}

	@Override
	public void onQueryAlarmRecordsSuccess(JSONObject resultObject) {
	}

	public void onRefreshDeviceList() {
	}

	public void onStartRealPlaySuccess(JSONObject resultObject) {
	}
}
