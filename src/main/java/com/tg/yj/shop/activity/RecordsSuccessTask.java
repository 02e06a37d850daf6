/*
 * Runnable posted when alarm records arrive. It closes the progress dialog, then passes the record
 * JSON to the activity's returnResult.
 */
package com.tg.yj.shop.activity;

import org.json.JSONObject;

class RecordsSuccessTask implements Runnable
{
    final JSONObject records;
    final AlarmQueryCallback owner;

    RecordsSuccessTask(AlarmQueryCallback owner, JSONObject records)
    {
        this.owner = owner;
        this.records = records;
    }

    @Override
    public void run()
    {
        owner.activity.dismissDialog();
        owner.activity.returnResult(records);
    }
}
