/*
 * Receives message-service events for the snapshot list and passes them to the activity's download
 * handler: errors go as empty message 0, and file lists go as message 1 with the JSON attached.
 * The other events are ignored.
 */
package com.tg.yj.shop.activity;

import com.tg.yj.shop.service.MainCallback;

import org.json.JSONObject;

/**
 * 抓图文件列表回调
 */
class SnapshotCallback implements MainCallback {
    final PictureListActivity activity;

    SnapshotCallback(PictureListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int error_code) {
        // The error code is dropped, so only the fact of an error reaches the handler.
        activity.downloadHandler.sendEmptyMessage(0);
    }

    @Override
    public void onGetSnapshotFileList(JSONObject snapshotFileList) {
        activity.downloadHandler.obtainMessage(1, snapshotFileList).sendToTarget();
    }

    @Override
    public void onRefreshDeviceList() {
    }

    @Override
    public void onGetCameraInfo(JSONObject cameraInfo) {
    }

    @Override
    public void onGetSnapshotTaskList(JSONObject snapshotTaskList) {
    }

    @Override
    public void onStartRealPlaySuccess(JSONObject realPlayResult) {
    }

    @Override
    public void onQueryAlarmRecordsSuccess(JSONObject alarmRecords) {
    }

    @Override
    public void onCloudStorageQuery(JSONObject params) {
    }
}
