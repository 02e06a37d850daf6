/*
 * Service callback for the shop-around screen that acts on two events. A snapshot task list goes
 * to the activity's handler as message 1 with its JSON, and an error goes as empty message 0. The
 * other events are left empty.
 */
package com.tg.yj.shop.activity;

import com.tg.yj.shop.service.MainCallback;
import com.tg.yj.shop.utils.LogUtil;

import org.json.JSONObject;

class ShopAroundMainCallback implements MainCallback {

    final ShopAroundSettingActivity activity;

    ShopAroundMainCallback(ShopAroundSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshDeviceList() {

    }

    @Override
    public void onGetCameraInfo(JSONObject json) {

    }

    @Override
    public void onGetSnapshotTaskList(JSONObject json) {
        LogUtil.i("aaaaaaaaa onGetSnapshotTaskList");
        // Posting through the handler moves the parsing and the adapter refresh onto the handler's
        // thread instead of the caller's.
        activity.handler.obtainMessage(1, json).sendToTarget();
    }

    @Override
    public void onGetSnapshotFileList(JSONObject json) {

    }

    @Override
    public void onCloudStorageQuery(JSONObject json) {

    }

    @Override
    public void onQueryAlarmRecordsSuccess(JSONObject json) {

    }

    @Override
    public void onStartRealPlaySuccess(JSONObject json) {

    }

    @Override
    public void onError(int action) {
        activity.handler.sendEmptyMessage(0);
    }
}
