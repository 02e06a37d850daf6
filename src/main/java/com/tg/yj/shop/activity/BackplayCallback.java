package com.tg.yj.shop.activity;

import com.tg.yj.shop.adapter.CallBackInterface;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;

class BackplayCallback implements CallBackInterface
{
    final BackplayActivity activity;

    BackplayCallback(BackplayActivity activity)
    {
        this.activity = activity;
    }

    /**
     * ES_NOT_EXIST shows a black background with the es_not_exist status; success samples total
     * bytes into currentSpeed.
     */
    @Override
    public void callBack(int result)
    {
        if (result == ReturnCode.ES_NOT_EXIST)
        {
            ToolUtils.showBlackBG(activity.tv_videoStatus, activity.surfaceView, "es_not_exist");
        }
        else
        {
            if (result == ReturnCode.SUCCESS)
            {
                activity.currentSpeed = ToolUtils.getTotalBytes(activity);
                // Clears queued message 3 first, so the post below leaves only one pending.
                activity.mHandler.removeMessages(3);
            }
        }

        // Posted for every result, including ES_NOT_EXIST.
        activity.mHandler.sendEmptyMessageDelayed(3, 1000);
    }
}
