/*
 * Runnable posted when the service reports an error. It closes the progress dialog, then hands the
 * code to ToolUtils.getErrorInfo with the activity as context.
 */
package com.tg.yj.shop.activity;

import com.tg.yj.shop.utils.ToolUtils;

class ErrorTask implements Runnable
{
    final int errorCode;
    final AlarmQueryCallback owner;

    ErrorTask(AlarmQueryCallback owner, int errorCode)
    {
        this.owner = owner;
        this.errorCode = errorCode;
    }

    @Override
    public void run()
    {
        owner.activity.dismissDialog();
        ToolUtils.getErrorInfo(owner.activity, errorCode);
    }
}
