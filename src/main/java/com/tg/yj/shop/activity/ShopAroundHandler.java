/*
 * Applies service replies on the handler's thread. Message 1 carries a JSON task list, which is
 * parsed into the activity and shown by refreshing the adapter. Message 0, sent on error, does
 * nothing.
 */
package com.tg.yj.shop.activity;

import android.os.Handler;
import android.os.Message;

import com.tg.yj.shop.utils.LogUtil;

import org.json.JSONObject;

class ShopAroundHandler extends Handler {

    final ShopAroundSettingActivity activity;

    ShopAroundHandler(ShopAroundSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                break;
            case 1:
                LogUtil.i("aaaaaaaaa handler1");
                JSONObject result = (JSONObject) msg.obj;
                activity.parseTaskList(result);
                activity.adapter.notifyDataSetChanged();
                break;
        }
    }
}
