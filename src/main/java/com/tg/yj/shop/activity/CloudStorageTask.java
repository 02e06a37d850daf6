/*
 * Runnable posted after a cloud-storage query answers. It logs the JSON, closes the progress
 * dialog, then passes that JSON to the activity's finishWithoutData.
 */
package com.tg.yj.shop.activity;

import com.tg.yj.shop.utils.LogUtil;

import org.json.JSONObject;

class CloudStorageTask implements Runnable
{
    final JSONObject info;
    final AlarmQueryCallback owner;

    CloudStorageTask(AlarmQueryCallback owner, JSONObject info)
    {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run()
    {
        LogUtil.i(info.toString());
        owner.activity.dismissDialog();
        owner.activity.finishWithoutData(info);
    }
}
