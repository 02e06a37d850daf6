/*
 * Handles JPush broadcasts but acts only when a notification is opened; received-notification
 * events and other actions do nothing. On open, it clears that notification and reports the open,
 * then routes by login state. When logged in, it starts an activity for ALARM_NOTIFY_ACTION, or
 * broadcasts that action if MainActivity is already on top. When logged out, it sets
 * LoginActivity.isExistAlarm and opens the login screen with the notification's title and alert,
 * unless the login screen is already on top.
 */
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

public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        LogUtil.i(String.format("广播-->%s", intent.getAction()));
        if (!JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                // Extras are read only in this branch, after the action has been matched as an
                // opened notification.
                int notificationId = extras.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                String title = extras.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                String alert = extras.getString(JPushInterface.EXTRA_ALERT);
                JPushInterface.clearNotificationById(context, notificationId);
                JPushInterface.reportNotificationOpened(context, extras.getString(JPushInterface.EXTRA_MSG_ID));
                // Compared against simple class names below; a null result means the top screen is
                // unknown.
                String topActivity = ToolUtils.getTopActivity(context);
                LogUtil.i("111111111111111");
                if (LoginActivity.isLoginSuccess) {
                    LogUtil.i("222222222222");
                    LogUtil.d("接收到告警通知,当前已登录");
                    // A null top activity is handled like any screen other than MainActivity, so
                    // the intent path is taken.
                    if (topActivity == null || !topActivity.equals(MainActivity.class.getSimpleName())) {
                        LogUtil.i("444444444444");
                        Intent alarmIntent = new Intent(MainActivity.ALARM_NOTIFY_ACTION);
                        // A new task is needed to start an activity from a receiver.
                        alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(alarmIntent);
                        return;
                    }
                    LogUtil.i("33333333333");
                    // With MainActivity already on top, a broadcast is sent instead of starting an
                    // activity again.
                    context.sendBroadcast(new Intent(MainActivity.ALARM_NOTIFY_ACTION));
                    return;
                }
                LogUtil.i("55555555555555");
                // The flag is set before the top-screen check, so it is recorded even when the
                // login screen is already showing.
                LoginActivity.isExistAlarm = true;
                if (topActivity != null && topActivity.equals(LoginActivity.class.getSimpleName())) {
                    LogUtil.i("66666666666666");
                    LogUtil.i("当前在登录页面");
                    return;
                }
                LogUtil.i("77777777777777");
                // Explicit intent; the title and alert travel as "notification_title" and
                // "notification_content".
                Intent loginIntent = new Intent(context, LoginActivity.class);
                // Required when starting from a non-activity context.
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putString("notification_title", title);
                bundle.putString("notification_content", alert);
                loginIntent.putExtras(bundle);
                context.startActivity(loginIntent);
            }
        }
    }
}
