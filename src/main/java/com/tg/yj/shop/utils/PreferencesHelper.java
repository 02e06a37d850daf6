/*
 * Wraps one private SharedPreferences file with a single Editor that every write reuses. Each put,
 * remove and clear calls commit at once, so the change is written synchronously before the call
 * returns. Reads go straight to the preferences and fall back to the given default, or to an empty
 * string for the one-argument getString. The put overloads store values by type, and the constants
 * at the end are key names.
 */
package com.tg.yj.shop.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * SharedPreferences 数据持久化操作的辅助类，键值保存在“tongguan_shared_file”文件中， mode设置为
 * MODE_PRIVATE
 */
public class PreferencesHelper {
	// 自定义配置参数名称 start
	/** 默认共享文件的名字 **/
	public static final String DEFAULT_NAME = "tongguan_shared_file";
	/** 清空 **/
	public static final String CLEAR = "clear";
	/** 自定义配置参数名称 end **/
	private SharedPreferences prefs;
	/**
	 * Created once in the constructor; edits accumulate on it until the commit that each writer
	 * calls.
	 */
	private SharedPreferences.Editor editor;

	/**
	 * 构造函数，文件名为“tongguan_shared_file”
	 * 
	 * @param context
	 */
	public PreferencesHelper(Context context) {
		prefs = context.getSharedPreferences(DEFAULT_NAME,
				Context.MODE_PRIVATE);
		editor = prefs.edit();

	}

	/**
	 * 清空SharedPreferences中所有数据
	 */
	public void clear() {
		// Removes every key in this one preferences file, not in any other the app may hold.
		editor.clear();
		editor.commit();
	}

	/**
	 * 查询某个key是否存在
	 * 
	 * @param key
	 * @return
	 */
	public boolean contains(String key) {
		return prefs.contains(key);
	}

	public Map getAll() {
		return prefs.getAll();
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return prefs.getBoolean(key, defaultValue);
	}

	public int getInt(String key, int defaultValue) {
		return prefs.getInt(key, defaultValue);
	}

	public long getLong(String key, long defValue) {
		return prefs.getLong(key, defValue);
	}

	public String getString(String key) {
		// A missing key reads as an empty string rather than null.
		return prefs.getString(key, "");
	}

	public String getString(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}

	/**
	 * The overload is chosen by static type: put(key, 5) lands here, while an Integer held as
	 * Object goes through put(String, Object).
	 */
	public void put(String key, int value) {
		editor.putInt(key, value);

		editor.commit();
	}

	public void put(String key, long value) {
		editor.putLong(key, value);
		editor.commit();
	}

	/**
	 * Types are checked in order with toString as the fallback, so a Double 1.5 is stored as the
	 * string "1.5" and reads back only through getString. A null object passes no instanceof and
	 * throws NullPointerException at toString.
	 */
	public void put(String key, Object object) {
		if (object instanceof String) {
			editor.putString(key, (String) object);
		} else if (object instanceof Integer) {
			editor.putInt(key, ((Integer) object).intValue());
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, ((Boolean) object).booleanValue());
		} else if (object instanceof Float) {
			editor.putFloat(key, ((Float) object).floatValue());
		} else if (object instanceof Long) {
			editor.putLong(key, ((Long) object).longValue());
		} else {
			editor.putString(key, object.toString());
		}
		editor.commit();
	}

	public void put(String key, String value) {
		editor.putString(key, value);
		editor.commit();
	}

	public void put(String key, boolean value) {
		editor.putBoolean(key, value);
		editor.commit();
	}

	public void remove(String key) {
		editor.remove(key);
		editor.commit();
	}
	/** 最近登录账号 **/
	public static final String LATELY_ACCOUNT = "lately_account";
	/** 最近登录密码 **/
	public static final String LATELY_PASSWORD = "lately_password";
	/** 是否是多次登录 **/
	public static final String MORELOGIN = "morelogin";
	/** 喇叭是否打开 **/
	public static final String SOUND_SWITCH = "sound_switch";
	/** 云存储是否打开 **/
	public static final String CLOUDSTORAGESWITCH = "cloud_storage_switch";
	public static final String UPDATE="update";
	/**画质 **/
	public static final String SHARPNESS="sharpness";
	
	/**账户**/
	public static final  String ACCOUNT="account_";
	/**账户个数**/
	public static final  String ACCOUNTCOUNT="accountcount";
	/** 自动登录**/
	public static final  String AUTOLOGIN="autologin";
	/**注册账号**/
	public static final  String REGISTERACOOUNT="registeracoount";
	
	//定时拍照
	/**定时拍照开关 0表示关闭 1表示打开**/
	public static final  String CAMACTIVITYSWITCH="camactivityswitch";
	/**定时拍照开始时间**/
	public static final  String CAMSTARTTIME="camstarttime";
	/**定时拍照结束时间**/
	public static final  String CAMENDTIME="camendtime";
	/**定时拍照重复周期表示重复的次数**/
	public static final  String CAMREPEATCOUNT="camrepeatcount";
	/**定时拍照重复周期**/
	public static final  String CAMREPEATWEEK="camrepeatweek_";
	
	//定时报警
	/**定时报警开关 0表示关闭 1表示打开**/
	public static final  String ALARMACTIVITYSWITCH="alarmactivityswitch";
	/**定时报警开始时间**/
	public static final  String ALARMSTARTTIME="alarmrepeatweek";
	/**定时报警结束时间**/
	public static final  String ALARMENDTIME="alarmendtime";
	/**定时报警重复周期表示重复的次数**/
	public static final  String ALARMREPEATCOUNT="alarmrepeatcount";
	/**定时报警重复周期**/
	public static final  String ALARMREPEATWEEK="alarmrepeatweek_";
	
	//ipc标志码
	public static final String IPC_UUID = "ipc_uuid";

	//添加主机时选择的设备类型
	public static final String RECODEREGTYPE="recoderegtype";
	
}
