package com.tg.yj.shop.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.tg.yj.shop.activity.LoginActivity;
import com.tg.yj.shop.activity.MainActivity;
import com.tg.yj.shop.utils.LogUtil;
import com.tg.yj.shop.utils.ToolUtils;

/**
 * Handles JPush broadcasts; only a user opening a notification is acted on.
 */
public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        LogUtil.i(String.format("广播-->%s", new Object[]{intent.getAction()}));
        if (!JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                // The notification is cleared and its open reported before any routing.
                int i = extras.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                String string = extras.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                String string2 = extras.getString(JPushInterface.EXTRA_ALERT);
                JPushInterface.clearNotificationById(context, i);
                JPushInterface.reportNotificationOpened(context, extras.getString(JPushInterface.EXTRA_MSG_ID));
                String topActivity = ToolUtils.getTopActivity(context);
                LogUtil.i("111111111111111");
                // Logged in: brings up the alarm screen unless the main screen is on top, where a
                // broadcast lets it refresh instead.
                if (LoginActivity.isLoginSuccess) {
                    LogUtil.i("222222222222");
                    LogUtil.d("接收到告警通知,当前已登录");
                    if (topActivity == null || !topActivity.equals(MainActivity.class.getSimpleName())) {
                        LogUtil.i("444444444444");
                        Intent intent2 = new Intent("com.tg.yj.shop.ALARM_NOTIFY_ACTION");
                        // Equals FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP (0x10000000 |
                        // 0x04000000), needed to start an activity from a receiver.
                        intent2.addFlags(335544320);
                        context.startActivity(intent2);
                        return;
                    }
                    LogUtil.i("33333333333");
                    context.sendBroadcast(new Intent("com.tg.yj.shop.ALARM_NOTIFY_ACTION"));
                    return;
                }
                LogUtil.i("55555555555555");
                // Not logged in: marks a pending alarm so the login screen can act on it after
                // login.
                LoginActivity.isExistAlarm = true;
                // Already on the login page, so no new one is started.
                if (topActivity != null && topActivity.equals(LoginActivity.class.getSimpleName())) {
                    LogUtil.i("66666666666666");
                    LogUtil.i("当前在登录页面");
                    return;
                }
                LogUtil.i("77777777777777");
                Intent intent3 = new Intent(context, LoginActivity.class);
                // FLAG_ACTIVITY_NEW_TASK, required when starting from a non-activity context.
                intent3.addFlags(268435456);
                Bundle bundle = new Bundle();
                bundle.putString("notification_title", string);
                bundle.putString("notification_content", string2);
                intent3.putExtras(bundle);
                context.startActivity(intent3);
            }
        }
    }
}
