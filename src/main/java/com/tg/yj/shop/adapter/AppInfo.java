package com.tg.yj.shop.adapter;

import android.graphics.drawable.Drawable;

/**
 * Launchable app entry: display name, icon, package and launcher class.
 */
public class AppInfo
{
    /**
     * Package and launcher class name together can address the app's launch activity.
     */
    private String appName,launcherClassName,pkgName;
	private Drawable icon;
	/**
	 * @return the appName
	 */
	public String getAppName()
	{
		return appName;
	}
	/**
	 * @param appName the appName to set
	 */
	public void setAppName(String appName)
	{
		this.appName = appName;
	}
	/**
	 * @return the icon
	 */
	public Drawable getAppIcon()
	{
		return icon;
	}
	/**
	 * @param icon the icon to set
	 */
	public void setAppIcon(Drawable icon)
	{
		this.icon = icon;
	}
	/**
	 * @return the pkgName
	 */
	public String getAppPkgName()
	{
		return pkgName;
	}
	/**
	 * @param pkgName the pkgName to set
	 */
	public void setAppPkgName(String pkgName)
	{
		this.pkgName = pkgName;
	}
	/**
	 * @return the launcherClassName
	 */
	public String getAppLauncherClassName()
	{
		return launcherClassName;
	}
	/**
	 * @param launcherClassName the launcherClassName to set
	 */
	public void setAppLauncherClassName(String launcherClassName)
	{
		this.launcherClassName = launcherClassName;
	}
}
