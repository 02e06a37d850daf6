/*
 * Reads the external storage state and storage paths from Environment.
 */
package com.tg.yj.shop.utils;

import android.os.Environment;

import java.io.File;

public class SDCardUtils {

	// 判断SDCard是否存在【当没有外挂SD卡时，内置ROM也被识别为存在sd卡】
	public static boolean isSDCardEnable() {
		// Any state other than mounted, including read-only, reports false.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);

	}

	// 获取SD卡路径
	public static String getSDCardPath() {
		// The path ends with a separator, so a file name can be appended directly.
		return Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator;
	}

	// 获取系统存储路径
	public static String getRootDirectoryPath() {
		return Environment.getRootDirectory().getAbsolutePath();
	}

}
