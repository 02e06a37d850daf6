package com.tg.yj.shop.utils;

import android.util.Log;

/**
 * Log wrapper; messages without a tag go under the app's tag.
 */
public class LogUtil {
	/**
	 * Tag for the one-argument calls, so all such messages can be filtered together.
	 */
	private static final String TAG = "TgShop";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
