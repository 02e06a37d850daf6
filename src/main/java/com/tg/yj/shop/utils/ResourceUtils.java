package com.tg.yj.shop.utils;

import android.content.Context;

import com.tg.yj.shop.activity.BaseActivity;

import java.lang.reflect.Field;

/**
 * 用于解析drawable、layout、string...等资源
 */
public class ResourceUtils {

	/**
	 * @param context
	 *            上下文
	 * @param className
	 *            资源分类名（drawable、string、id...）
	 * @param resName
	 *            资源名称（R.drawable.XXX里的XXX）
	 * @return 资源Id，找不到时返回 0
	 */
	private static int getResourceId(Context context, String className,
			String resName) {
		int resourceId = 0;
		try {
			// The field is found by reflection on the app's R class, so a resource renamed or
			// removed by code shrinking cannot be found.
			Class<?> buildclass = Class.forName(context.getPackageName()
					+ ".R$" + className);
			Field field = buildclass.getField(resName);
			resourceId = Integer.parseInt(field.get(field.getName()).toString());
		} catch (Exception e) {
			
		}
		return resourceId;
	}

	/**
	 * 解析Drawable资源
	 * 
	 * @param resName
	 *            资源名称（R.drawable.XXX里的XXX）
	 * @return 找不到时返回 0
	 */
	public static int parseDrawableByResName(String resName) {
		return getResourceId(BaseActivity.getActivity(), "drawable", resName);
	}

	/**
	 * 根据资源Id名称解析资源Id
	 * 
	 * @param resName
	 *            资源名称（R.id.XXX里的XXX）
	 * @return 找不到时返回 0
	 */
	public static final int parseIdByResName(String resName) {
		return getResourceId(BaseActivity.getActivity(), "id", resName);
	}

	/**
	 * 根据布局资源名称解析资源Id
	 * 
	 * @param resName
	 *            资源名称（R.layout.XXX里的XXX）
	 * @return 找不到时返回 0
	 */
	
	public static int parseLayoutByResName(String resName) {
		return getResourceId(BaseActivity.getActivity(), "layout", resName);
	}
	

	/**
	 * 解析string资源
	 * 
	 * @param resName
	 *            资源名称（R.string.XXX里的XXX）
	 * @return 找不到时返回 0
	 */
	public static int parseStringByResName(String resName) {
		return getResourceId(BaseActivity.getActivity(), "string", resName);
	}
	/** 解析style资源，找不到时返回 0 **/
	public static int parseStyleByResName(String resName) {
		return getResourceId(BaseActivity.getActivity(), "style", resName);
	}

	
}
