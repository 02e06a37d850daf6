package cn.jpush.android.api;

import java.util.Set;

import android.content.Context;

/**
 * Stand-in for the push service's client interface: the service cannot be had here. It holds the
 * constants the app reads and does nothing on its calls; a notification is delivered by sending the
 * ACTION_NOTIFICATION_OPENED broadcast, as the service would.
 */
public class JPushInterface {
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
	public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
	public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
	public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

	public static void init(Context context) {
	}

	public static void resumePush(Context context) {
	}

	public static void stopPush(Context context) {
	}

	public static void setDebugMode(boolean debug) {
	}

	public static void setLatestNotificationNumber(Context context, int maxNum) {
	}

	public static void setAliasAndTags(Context context, String alias, Set<String> tags) {
	}

	public static void clearNotificationById(Context context, int notificationId) {
	}

	public static void reportNotificationOpened(Context context, String msgId) {
	}
}
