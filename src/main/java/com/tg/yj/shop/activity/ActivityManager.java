/*
 * Keeps a process-wide registry of open activities, keyed by each activity's toString and held
 * through soft references. BaseActivity registers each screen in onCreate and unregisters it in
 * onDestroy. exitActivity finishes every live entry and ends the process. logout finishes every
 * live entry except LoginActivity instances.
 */
package com.tg.yj.shop.activity;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** 管理界面管理类 */
public class ActivityManager {
	private static ActivityManager instance;
	/**
	 * Entries whose soft reference the garbage collector has cleared are skipped by both
	 * exitActivity and logout.
	 */
	private final HashMap<String, SoftReference<Activity>> activityMap = new HashMap<String, SoftReference<Activity>>();

	private ActivityManager(Context context) {

	}

	/**
	 * Created lazily and without synchronization; the constructor ignores the context it receives.
	 */
	public static ActivityManager getActivityManager(Context context) {
		if (instance == null) {
			instance = new ActivityManager(context);
		}
		return instance;
	}

	/** 关闭所有界面 */
	public final void exitActivity() {
		for (Map.Entry<String, SoftReference<Activity>> entry : activityMap.entrySet()) {
			Activity activity = entry.getValue().get();
			if (activity != null)
				activity.finish();
		}
		activityMap.clear();
		System.exit(0);
	}

	/** 注销:关闭非登陆界面 */
	public final void logout() {
		// Keys are collected first and removed in a second loop, because removing from the map
		// while iterating its entry set would throw ConcurrentModificationException.
		ArrayList<String> keys = new ArrayList<String>();
		for (Map.Entry<String, SoftReference<Activity>> entry : activityMap.entrySet()) {
			Activity activity = entry.getValue().get();
			if (activity != null && !(activity instanceof LoginActivity))
				keys.add(activity.toString());
		}
		for (int i = 0; i < keys.size(); i++) {
			Activity activity = activityMap.get(keys.get(i)).get();
			activity.finish();
			activityMap.remove(keys.get(i));
		}
	}

	public final void putActivity(Activity activity) {
		activityMap.put(activity.toString(), new SoftReference<Activity>(
				activity));
	}

	public final void removeActivity(Activity activity) {
		activityMap.remove(activity.toString());
	}
}
