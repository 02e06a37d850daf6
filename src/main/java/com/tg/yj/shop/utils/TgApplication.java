/*
 * Stores the running Application statically for getContext and, at startup, resumes and
 * initializes JPush push handling and enables Umeng analytics encryption.
 */
package com.tg.yj.shop.utils;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;

public class TgApplication extends Application {

	private static Application instance;

	
	public static Application getContext() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// getContext returns null until onCreate reaches this assignment.
		instance=this;
	    JPushInterface.resumePush(this);
	    JPushInterface.init(this);
	    JPushInterface.setDebugMode(false);
	    JPushInterface.setLatestNotificationNumber(this, 1);
	    MobclickAgent.enableEncrypt(true);
	}

}
