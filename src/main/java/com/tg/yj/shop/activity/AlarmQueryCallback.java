/*
 * Passes results from the message service on to the alarm query activity. Alarm-record success,
 * errors and cloud-storage answers are each wrapped in a task and posted on the activity's
 * handler. The work then runs on that handler's thread, not the caller's.
 */
package com.tg.yj.shop.activity;

import com.tg.yj.shop.service.MainCallback;

import org.json.JSONObject;

class AlarmQueryCallback implements MainCallback
{
    final AlarmQueryActivity activity;

    AlarmQueryCallback(AlarmQueryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onQueryAlarmRecordsSuccess(JSONObject params)
    {
        // The JSON object is handed to the task as is; the task later closes the dialog and
        // returns it.
        activity.handler.post(new RecordsSuccessTask(this, params));
    }

    @Override
    public void onError(final int errorCode)
    {
        activity.handler.post(new ErrorTask(this, errorCode));
    }

    /**
     * The snapshot, camera-info, task-list, device-list and real-play callbacks have empty bodies,
     * so this screen ignores those events.
     */
    @Override
    public void onGetSnapshotFileList(JSONObject params)
    {
    }

    @Override
    public void onCloudStorageQuery(JSONObject params)
    {
        activity.handler.post(new CloudStorageTask(this, params));
    }

    @Override
    public void onGetCameraInfo(JSONObject params)
    {
    }

    @Override
    public void onGetSnapshotTaskList(JSONObject params)
    {
    }

    @Override
    public void onRefreshDeviceList()
    {
    }

    @Override
    public void onStartRealPlaySuccess(JSONObject params)
    {

    }
}
