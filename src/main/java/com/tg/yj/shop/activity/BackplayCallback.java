package com.tg.yj.shop.activity;

import com.tg.yj.shop.adapter.CallBackInterface;
import com.tg.yj.shop.utils.ToolUtils;

class BackplayCallback implements CallBackInterface
{
    final BackplayActivity activity;

    BackplayCallback(BackplayActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Result -7 shows a black background with the es_not_exist status; 0 samples total bytes into
     * currentSpeed.
     */
    @Override
    public void callBack(int result)
    {
        if (result == -7)
        {
            ToolUtils.showBlackBG(activity.tv_videoStatus, activity.surfaceView, "es_not_exist");
        }
        else
        {
            if (result == 0)
            {
                activity.currentSpeed = ToolUtils.getTotalBytes(activity);
                // Clears queued message 3 first, so the post below leaves only one pending.
                activity.mHandler.removeMessages(3);
            }
        }

        // Posted for every result, including -7.
        activity.mHandler.sendEmptyMessageDelayed(3, 1000);
    }
}
