/*
 * Passes MsgService callbacks on to the main screen's fragments. Each method looks up the fragment
 * it needs by its tab tag: tabTitles[0] for the CameraFragment and tabTitles[1] for the
 * InfoFragment.
 */
package com.tg.yj.shop.activity;

import com.tg.yj.shop.service.MainCallback;
import com.tg.yj.shop.utils.LogUtil;

import org.json.JSONObject;

class MainCallbackHandler implements MainCallback {
	final MainActivity activity;

	MainCallbackHandler(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * An error goes to both fragments, because one failed request can affect the camera list and
	 * the alarm list. Each lookup is checked for null, since a tab's fragment may not have been
	 * created yet.
	 */
	@Override
	public void onError(int result) {
		CameraFragment cameraFragment = (CameraFragment) activity.getSupportFragmentManager().findFragmentByTag(
				activity.tabTitles[0]);
		if (cameraFragment != null) {
			cameraFragment.getCameraInfoFail();
		}
		InfoFragment infoFragment = (InfoFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.tabTitles[1]);
		if (infoFragment != null) {
			infoFragment.getAlarmFail(result);
		}
	}

	@Override
	public void onGetCameraInfo(JSONObject json) {
		CameraFragment cameraFragment = (CameraFragment) activity.getSupportFragmentManager().findFragmentByTag(
				activity.tabTitles[0]);
		LogUtil.i("aaaaaaaaaaaaa main onGetCameraInfo");
		if (cameraFragment != null) {
			cameraFragment.getCameraInfoSuccess(json);

		}
	}

	@Override
	public void onRefreshDeviceList() {
		CameraFragment cameraFragment = (CameraFragment) activity.getSupportFragmentManager().findFragmentByTag(
				activity.tabTitles[0]);
		cameraFragment.refreshDeviceList();
	}

	@Override
	public void onQueryAlarmRecordsSuccess(JSONObject jObject) {
		InfoFragment infoFragment = (InfoFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.tabTitles[1]);
		LogUtil.i("aaaaaaaaaaaaa main onQueryAlarmRecordsSuccess");
		if (infoFragment != null) {
			infoFragment.getAlarmSuccess(jObject);
		}
	}

	/**
	 * The real-play, snapshot and cloud storage callbacks have empty bodies, so those results are
	 * ignored on this screen.
	 */
	@Override
	public void onStartRealPlaySuccess(JSONObject resultJson) {

	}

	@Override
	public void onGetSnapshotFileList(JSONObject obj) {

	}

	@Override
	public void onGetSnapshotTaskList(JSONObject obj) {

	}

	@Override
	public void onCloudStorageQuery(JSONObject object) {

	}
}
