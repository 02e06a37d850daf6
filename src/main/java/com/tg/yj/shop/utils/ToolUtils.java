/*
 * Static helpers shared across the app: unit, size and time formatting, IP and host checks, device
 * identifiers, network state, bitmap thumbnails, per-account file paths and a custom toast. Both
 * showTip overloads reuse one static toast, created on first use and kept until cancelToast clears
 * it, so a new tip replaces the visible one. Resource names become ids by reflection on the
 * generated R classes, which getErrorInfo, showTip and showBlackBG depend on. Account paths are
 * relative and get joined to getSDPath, using the account saved under "lately_account".
 */
package com.tg.yj.shop.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.tg.yj.shop.R;
import com.tg.yj.shop.activity.BaseActivity;
import com.tg.yj.shop.adapter.FileInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ToolUtils {
	/**
	 * Shared by both showTip overloads; null means the next tip creates a new Toast.
	 */
	public static Toast toast = null;
	/**
	 * Adds 0.5 before truncating to round to the nearest pixel; e.g. 3dp at density 1.5 gives 4.5
	 * + 0.5 = 5.
	 */
	public static int DPToPX(Context context,float valueInDP){
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (valueInDP * scale + 0.5f);
	}
	/**
	 * Chooses B, KB, MB or GB by 1024-based thresholds and prints two decimals, e.g. 1536 gives
	 * "1.50KB" and 512 gives "512.00B".
	 */
	public static String formatFileSize(long fileS) {
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		// Handled apart because the "#.00" pattern would print zero as ".00".
		if (fileS == 0) {
			return "0B";
		}
		if (fileS < 1024) {
			fileSizeString = df.format((double) fileS) + "B";
		} else if (fileS < 1048576) {
			fileSizeString = df.format((double) fileS / 1024) + "KB";
		} else if (fileS < 1073741824) {
			fileSizeString = df.format((double) fileS / 1048576) + "MB";
		} else {
			fileSizeString = df.format((double) fileS / 1073741824) + "GB";
		}
		return fileSizeString;
	}

	/**
	 * A failed lookup yields uid 0, so getTotalBytes then reads the counters of uid 0 instead of
	 * this app.
	 */
	private static int getAppUid(Activity ac) {
		int uid;
		try {
			uid = ac.getPackageManager().getApplicationInfo(
					ac.getPackageName(),
					PackageManager.GET_ACTIVITIES).uid;
		} catch (Exception e) {
			uid = 0;
		}
		return uid;
	}

	/**
	 * Text after the last slash, empty for a trailing slash, null when there is no slash; the
	 * callers here call endsWith on the result, so their paths must contain a slash.
	 */
	private static String getFileName(String pathandname) {
		String result = null;
		int start = pathandname.lastIndexOf("/");
		if (start != -1) {
			result = pathandname.substring(start + 1);
		} else {
			return null;
		}
		return result;
	}

	/**
	 * 隐藏toast
	 */

	public static void cancelToast() {
		// Clearing the field makes the next showTip build a fresh Toast.
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
	}

	/**
	 * 判断字符串是否dns或url
	 */
	public static boolean checkIsHostName(String hostName) {
		Pattern pattern = Pattern.compile("(?i)[a-z]");
		Matcher m = pattern.matcher(hostName);
		return m.find();
	}

	/**
	 * 判断字符串是否为ip
	 */
	public static boolean checkIsIp(String str) {
		// Each pass cuts one space, and trim also removes other whitespace at both ends.
		while (str.startsWith(" ")) {// 去掉字符串前的空格
			str = str.substring(1, str.length()).trim();
		}
		while (str.endsWith(" ")) {// 去掉字符换后的空格
			str = str.substring(0, str.length() - 1).trim();
		}
		String rexp = "\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}";
		if (str.matches(rexp)) {
			String[] intValue = str.split("\\.");
			if (Integer.parseInt(intValue[0]) > 255
					|| Integer.parseInt(intValue[1]) > 255
					|| Integer.parseInt(intValue[2]) > 255
					|| Integer.parseInt(intValue[3]) > 255) {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * 删除文件
	 */
	public static void deleteFile(File file) {
		// Directories and missing paths are left untouched, and the delete result is ignored.
		if (file.isFile()) {
			file.delete();
			return;
		}
	}

	/**
	 * 查询出某个后缀的文件list
	 */
	public static ArrayList filterBySuffix(ArrayList list, String sufix) {
		// Keeps items whose file name ends with sufix; elements must be FileInfo with a slash in
		// the path, and a null or empty list gives an empty list.
		ArrayList result = new ArrayList();
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				if (getFileName(((FileInfo) list.get(i)).getPath()).endsWith(
						sufix)) {
					result.add(list.get(i));
				}
			}
		}
		return result;
	}

	/**
	 * 通过id的路径，生成资源名的id
	 */
	@SuppressWarnings("rawtypes")
	public static int findIdByResName(Context context, String type, String name) {
		Class cls;
		int imgResourceId = 0;
		try {
			// For type "string" this loads R$string and reads the static int field named name;
			// field.get ignores its argument for static fields. Any failure, such as an unknown
			// name, leaves the id at 0.
			cls = Class.forName(context.getPackageName() + ".R$"
					+ type);
			Field field = cls.getField(name);
			imgResourceId = Integer.parseInt(field.get(field.getName())
					.toString());
		} catch (Exception e1) {
		}
		return imgResourceId;
	}

	/**
	 * 将秒数格式化为时分秒格式
	 */
	public static String formatTime(int time) {

		int hour, minute, second;
		String h, m, s;
		int secondCount = time;

		// Hours are not wrapped at 24: 3725 gives 1, 2 and 5, printed "01:02:05", and 90000 prints
		// "25:00:00".
		hour = secondCount / 60 / 60;
		minute = (secondCount / 60) % 60;
		second = secondCount % 60;

		h = getTimeFormatString(hour);
		m = getTimeFormatString(minute);
		s = getTimeFormatString(second);

		StringBuilder out = new StringBuilder();
		out.append(h);
		out.append(':');
		out.append(m);
		out.append(':');
		out.append(s);

		return out.toString();
	}

	/**
	 * 将时间毫秒数格式化为时分秒格式
	 */
	public static String formatTime(long time) {

		int hour, minute, second;
		String h, m, s;
		// Milliseconds are truncated to whole seconds, so 61999 prints "00:01:01".
		int secondCount = (int) (time / 1000);

		hour = secondCount / 60 / 60;
		minute = (secondCount / 60) % 60;
		second = secondCount % 60;

		h = getTimeFormatString(hour);
		m = getTimeFormatString(minute);
		s = getTimeFormatString(second);

		StringBuilder out = new StringBuilder();
		out.append(h);
		out.append(':');
		out.append(m);
		out.append(':');
		out.append(s);

		return out.toString();
	}

	/**
	 * 获取AndroidId，每次恢复出厂设置或者刷机都会改变
	 * 
	 * @return
	 */
	public static String getAndroidId(Context context) {
		// A null result becomes an empty string, so callers need no null check.
		String randomId = Settings.System.getString(
				context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (randomId == null) {
			randomId = "";
		}
		return randomId;
	}

	/**
	 * 获取当前手机系统屏幕的密度
	 */

	public static float getDensity(Activity ct) {
		DisplayMetrics metric = new DisplayMetrics();
		ct.getWindowManager().getDefaultDisplay().getMetrics(metric);
		return metric.density;
	}

	/**
	 * 获取错误信息，云视通错误，需要屏蔽
	 * 
	 */
	public static void getErrorInfo(Activity ct, int nErrCode) {
		// Codes not listed keep the generic family_account_fail message; showTip resolves each
		// name as a string resource, and an unknown name resolves to id 0.
		String tipsIds = "family_account_fail";
		switch (nErrCode) {
		case -5:// 该用户过期
			tipsIds = "family_user_expire";
			break;
		case -1793:// 账号已在其他手机终端登陆
		case -8: // 同名用户
			tipsIds = "family_same_usename";
			break;
		case -3: // 登录失败
		case -513:// 登录失败
			tipsIds = "family_login_fail";
			break;
		case -231: // 报警服务器不在线
			tipsIds = "alarm_server_offline";
			break;
		case -7: // 账号不存在
			tipsIds = "es_not_exist";
			break;
		case -4: // 读取TcsIp地址时发生错误
			tipsIds = "family_tcs_load";
			break;
		case -219: // 系统超过客户接受能力(此账号登录人数达上限)
			tipsIds = "login_user_number_limit";
			break;
		case -2: // 解密算法解密错误
			tipsIds = "family_deciphering_fail";
			break;
		}
		showTip(ct, tipsIds, false);
	}

	/**
	 * 获取时间与随机数作为图片和视频的名称
	 * 
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getImageName() {
		// 时间
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSS");
		String date = sdf.format(new Date());
		// The "SS" pattern prints milliseconds with at least two digits: below 100 the date has 16
		// characters, e.g. ending in "42", and a 0 is inserted to give "042", so milliseconds take
		// three digits; three-digit milliseconds give 17 characters and are kept as they are.
		if (date.length() == 15) {
			date = date.substring(0, date.length() - 1) + "00"
					+ date.substring(date.length() - 1, date.length());
		} else if (date.length() == 16) {
			date = date.substring(0, date.length() - 2) + "0"
					+ date.substring(date.length() - 2, date.length());
		}
		// 随机数
		int num = getRandomInteger();
		// The three-digit random suffix separates names made in the same millisecond, though only
		// by chance.
		return date + num;

	}

	/**
	 * 获取本地的图片的宽和高
	 * 
	 * @param fileName
	 * @return
	 */
	public static int[] getImagePixels(String fileName) {
		File file = new File(fileName);
		int[] pixels = new int[2];
		// 判断图片是否存在
		if (!file.exists()) { // 文件不存在
			throw new IllegalArgumentException(
					"The specified path file does not exist");
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		// 设置此节点为真时，不为bitmap分配内存空间，但是可以得到一些解码边界信息，如图片大小
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(fileName, options); // 此时只读取边界信息
		options.inJustDecodeBounds = false; // 设置成false后才会对图片进行操作
		// An undecodable file leaves -1 in the out fields, reported here as 0.
		pixels[0] = (options.outWidth == -1) ? 0 : options.outWidth;
		pixels[1] = (options.outHeight == -1) ? 0 : options.outHeight;

		return pixels; // 图片的宽和高
	}

	/**
	 * 读取本地图片并按指定宽高生成缩略图
	 * 
	 * @param filename
	 * @param width
	 * @param height
	 * @return
	 */
	public static Bitmap getImageThumbnail(String filename, int width,
			int height) {

		// Two decodes: the first, bounds only, reads the size without allocating pixels; the
		// second decodes with the sample size chosen below.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(filename, options);
		// 计算缩放比
		int h = options.outHeight;
		int w = options.outWidth;
		// Using the smaller ratio, floored at 1, keeps the decoded image at least width by height,
		// and the decoder rounds the sample down to a power of two; e.g. 4000x3000 into 200x200
		// gives ratios 20 and 15, sample 15, decoded at 8 as 500x375. width and height must be
		// positive, since they are divisors here.
		int beWidth = w / width;
		int beHeight = h / height;
		int be = 1;
		if (beWidth < beHeight) {
			be = beWidth;
		} else {
			be = beHeight;
		}
		if (be <= 0) {
			be = 1;
		}
		options.inSampleSize = be;

		// 重新读入图片，读取缩放后的bitmap，注意这次要把options.inJustDecodeBounds 设为 false
		options.inJustDecodeBounds = false;
		// The decoded bitmap is then scaled and center-cropped to exactly width by height by
		// extractThumbnail, which recycles it.
		bitmap = BitmapFactory.decodeFile(filename, options);
		// 利用ThumbnailUtils来创建缩图
		bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
				ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		return bitmap;
	}

	/**
	 * 获取终端IMEI设备号
	 * 
	 * @param context
	 * @return
	 */
	public static String getImei(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String randomId = tm.getDeviceId();
		// A null device id becomes an empty string.
		if (randomId == null) {
			randomId = "";
		}
		return randomId;
	}

	/**
	 * 获取语言分类
	 */
	public static int getLanguageType(Context ct) {
		// Compares the locale's language code with zh, en and es; any other language returns 0.
		int type = 0;
		Configuration config = ct.getResources().getConfiguration();
		String language = config.locale.getLanguage();
		if (language.endsWith("zh")) {// 中文
			type = Constants.CHINESE;
		} else if (language.endsWith("en")) {// 英文
			type = Constants.ENGLISH;
		} else if (language.endsWith("es")) {// 西班牙语
			type = Constants.SPANISH;
		}
		return type;
	}

	/**
	 * 获取当前的系统时间
	 * 
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getNowTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = sdf.format(new Date());
		return date;
	}

	/**
	 * 获取手机型号
	 * 
	 * @return
	 */
	public static String getPhoneName() {
		return Build.MODEL;
	}

	/**
	 * 生成随机数
	 * 
	 * @return
	 */
	public static int getRandomInteger() {
		Random random = new Random();
		// nextInt(899) yields 0 to 898, so results run from 100 to 998 and always have three
		// digits.
		return random.nextInt(899) + 100;

	}

	/**
	 * 获取sd存储路径
	 * 
	 * @return
	 */
	public static String getSDPath(Context context) {
		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		// Falls back to the app's private files directory when external storage is not mounted;
		// callers append paths that begin with "/".
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory(); // /获取根目录
		} else {
			sdDir = context.getFilesDir().getAbsoluteFile();
		}
		return sdDir.toString();

	}

	public static int getStatusBarHeight(Activity activity) {
		Rect frame = new Rect();
		activity.getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(frame);
		// The visible frame's top equals the status bar height only once the window is laid out;
		// earlier it can read 0.
		int statusBarHeight = frame.top;
		return statusBarHeight;
	}

	/**
	 * 获取终端唯一标示
	 */
	public static String getTerminalId(Context context) {
		return getImei(context);
	}

	/**
	 * 获取对应的时间格式字符串 如果是个位数 返回的需要加0
	 * 
	 */
	public static String getTimeFormatString(int time) {

		return time == 0 ? "00" : time < 10 ? "0" + time : "" + time;

	}

	@Deprecated
	public static String getTopActivity(Context ct) {
		ActivityManager am = (ActivityManager) ct
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);

		// Only the front task is requested; its top activity name loses everything up to the last
		// dot, and null is returned when no task is reported. Newer Android versions limit
		// getRunningTasks to the caller's own tasks.
		if (runningTaskInfos.size() > 0) {
			String clsName = runningTaskInfos.get(0).topActivity
					.getShortClassName();
			int start = clsName.lastIndexOf(".");
			if (start != -1) {
				clsName = TextUtils.substring(clsName, start + 1,
						clsName.length());
			}
			return clsName;
		}
		return null;

	}

	/**
	 * 获取硬件消耗流量
	 * 
	 * @param ac
	 * @return
	 */
	public static long getTotalBytes(Activity ac) {

		// Sums received and sent bytes counted for the app's uid; either counter can be
		// TrafficStats.UNSUPPORTED (-1) where per-uid stats are unavailable.
		long totalBytes = TrafficStats.getUidRxBytes(getAppUid(ac))
				+ TrafficStats.getUidTxBytes(getAppUid(ac));
		return totalBytes;
	}

	public static long getUniqueId(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String id = telephonyManager.getDeviceId();
		String androidId = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		long result;
		try {
			// A numeric IMEI is used as is; a null or non-numeric one falls back to ANDROID_ID
			// read as hex, e.g. "1f" gives 31, with its sign removed by Math.abs.
			result = Long.parseLong(id);
		} catch (Exception e) {
			long md5sum = parseMd5L16ToLong(androidId);
			result = Math.abs(md5sum);
		}
		return result;
	}

	/**
	 * 获取云视通图片、视频所在路径
	 * 
	 * @param isVideo
	 * @return
	 */
	public static String getUserFilePath(Context context, boolean isVideo) {
		PreferencesHelper helper = new PreferencesHelper(context);
		String account = helper.getString("lately_account");
		// Returns a path under a hidden .TGFamily folder for the saved account, relative to
		// storage; savePic prefixes it with getSDPath.
		if (isVideo) {
			return "/.TGFamily/" + account + "/TGVideo";
		} else {
			return "/.TGFamily/" + account + "/TGImage";
		}

	}

	public static String getUserPath(Context context) {
		PreferencesHelper helper = new PreferencesHelper(context);
		String account = helper.getString("lately_account");
		return "/.TGFamily/" + account + "/";

	}

	public static String getVersionName(Context context) {
		// Kept only when the package lookup throws.
		String versionName = "1.0.0.0";
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (Exception e) {

		}
		return versionName;
	}

	/**
	 * 获取视频缩略图
	 * 
	 * @param filePath
	 * @param width
	 * @param height
	 * @param kind
	 * @return
	 */
	public static Bitmap getVideoThumbnail(String filePath, int width,
			int height, int kind) {
		// kind picks the frame size taken from the video, such as MediaStore's MINI_KIND; the
		// frame is then scaled and center-cropped to width by height and recycled.
		Bitmap bitmap = null;
		// 获取视频的缩略图
		bitmap = ThumbnailUtils.createVideoThumbnail(filePath, kind);
		bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
				ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		return bitmap;
	}

	/**
	 * 获取图片或视频的位置
	 * 
	 * @param list
	 * @param sufix
	 * @return
	 */
	public static int getFilePosition(ArrayList list, String sufix) {
		// Index of the first path whose file name ends with sufix; no match and an empty list both
		// give 0, the same as a match at index 0. Elements must be Strings containing a slash.
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				if (getFileName((String) list.get(i)).endsWith(sufix)) {
					return i;
				}
			}
		} else {
			return 0;
		}
		return 0;
	}

	/**
	 * 隐藏键盘
	 * */
	public static void hideKeyBoard(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		View curView = activity.getCurrentFocus();
		// The window token comes from the focused view, so nothing is hidden when no view has
		// focus.
		if (curView != null) {
			imm.hideSoftInputFromWindow(curView.getWindowToken(), 0);
		}
	}

	/**
	 * 判断网络是否连接
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager conn = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conn.getActiveNetworkInfo();
		return (info != null && info.isAvailable());
	}
	
	/**
	 * 判断是2的幂
	 * @param a
	 * @return
	 */
	public static boolean isPowerOfTwo(int a) {
        // -a & a keeps only the lowest set bit, which equals a only when a has a single bit set;
        // e.g. 8 gives 8, 12 gives 4. Zero and Integer.MIN_VALUE also return true.
        return ((-a) & a) == a;
    }

	/**
	 * 判断wifi是否连接上
	 */
	public static boolean isWifiConnected(Context context) {
		// A null context or missing Wi-Fi info gives false.
		if (context != null) {
			// 获取网络连接服务
			ConnectivityManager mConnectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// 获取wifi网络信息
			NetworkInfo info = mConnectivity
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (info != null) {
				return info.isConnected();

			}
		}
		return false;
	}

	/**
	 * 创建文件夹
	 * */
	public static void mkDirs(Activity activity, String dirName) {
		String path;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		// Nothing is created when external storage is unmounted; dirName is appended directly, so
		// it should start with "/".
		if (sdCardExist) {
			path = getSDPath(activity);
			File file = new File(path + dirName);
			if (!file.exists()) {
				file.mkdirs();
			}
		}
	}

	// 将十六进制字符串转成long
	public static long parseMd5L16ToLong(String string) {
		// Reads the text as hexadecimal after lowercasing, shifting in four bits per character;
		// e.g. "1f" gives 1 * 16 + 15 = 31. Characters outside 0-9 and a-f throw
		// NumberFormatException, and beyond 16 digits the leading ones are shifted out, leaving
		// the last 16. A 16-digit value starting at 8 or above comes out negative.
		long ldata = 0;
		string = string.toLowerCase(Locale.getDefault());
		byte[] bytes = string.getBytes();
		int bit = 0;
		for (int i = 0; i < bytes.length; i++) {
			ldata = ldata << 4;

			bit = bytes[i] - '0';
			if (bit > 9) {
				bit = 10 + bytes[i] - 'a';
			}

			if ((bit > 15) || (bit < 0))
				throw new NumberFormatException("For input string '" + string);
			else {
				ldata = ldata + bit;
			}

		}
		return ldata;
	}

	/**
	 * 保存图片
	 * */
	public static void savePic(Activity activity, Bitmap b, String strFileName) {
		// Writes a quality-100 JPEG named strFileName.jpg into the current account's image folder,
		// then broadcasts a media-scanner request so the gallery lists it. Exceptions are
		// swallowed, and any thrown before the broadcast leaves it unsent.
		String path = getSDPath(activity) + getUserFilePath(activity, false);
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
		String filename = path + "/" + strFileName + ".jpg";
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(filename);
			if (null != fos) {
				b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				fos.close();
			}
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.parse("file://" + filename);
            scannerIntent.setData(uri);
            activity.sendBroadcast(scannerIntent); 
            
		} catch (Exception e) {
		}
	}

	/**
	 * 设置别名和标签
	 * */
	public static void setAliasAndTags(Activity activity, String cid) {
		// Registers cid as this device's JPush alias, passing no tags.
		JPushInterface.setAliasAndTags(activity, cid, null);
	}

	/**
	 * 设置popupwindow的touchModal
	 * 
	 * @param popupWindow
	 * @param isTouchModal
	 */
	public static void setPopupWindowTouchModal(PopupWindow popupWindow,
			boolean isTouchModal) {
		if (null == popupWindow) {
			return;
		}
		Method method;
		try {
			// setTouchModal is hidden from the public SDK, so it is reached by reflection; if that
			// fails the stack trace is printed and the window is unchanged.
			method = PopupWindow.class.getDeclaredMethod("setTouchModal",
					boolean.class);
			method.setAccessible(true);
			method.invoke(popupWindow, isTouchModal);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 显示黑色背景
	 */
	public static void showBlackBG(TextView tvBottomBg, SurfaceView surfaceView,
			String string) {
		// string names a string resource, resolved by reflection like the black_bg drawable below;
		// an unknown name resolves to 0.
		tvBottomBg.setVisibility(View.VISIBLE);
		tvBottomBg.setText(findIdByResName(BaseActivity.getActivity(), "string",string));
		surfaceView.setBackgroundResource(findIdByResName(BaseActivity.getActivity(), "drawable",
				"black_bg"));
	}

	/**
	 * 显示消息
	 * */
	@SuppressLint("InflateParams")
	public static void showTip(Activity activity, int resId) {
		// The layout is inflated afresh on each call while the toast object is reused, so gravity,
		// duration and view are reapplied every time.
		LayoutInflater inflater = activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.toast_custom, null);
		ImageView image = (ImageView) view
				.findViewById(R.id.tv_toast_image);
		image.setImageResource(R.drawable.advertise_bg);
		TextView title = (TextView) view.findViewById(R.id.tv_toast_text);
		title.setText(activity.getResources().getString(resId));
		if (null == toast) {
			toast = new Toast(activity);
		}
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}

	/** Shows the text itself as a tip. */
	public static void showTipWithString(Activity activity, String text) {
		showTip(activity, text, true);
	}

	/**
	 * 显示消息
	 * */
	@SuppressLint("InflateParams")
	public static void showTip(Activity activity, String tipsIds, boolean bool) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.toast_custom, null);
		ImageView image = (ImageView) view
				.findViewById(R.id.tv_toast_image);
		image.setImageResource(R.drawable.advertise_bg);
		// bool true shows tipsIds as literal text, as showTipWithString does; false treats it as a
		// string resource name, as getErrorInfo does.
		TextView title = (TextView) view.findViewById(R.id.tv_toast_text);
		// 错误提示信息
		if (bool) {
			title.setText(tipsIds);
		} else {
			int resId = ToolUtils.findIdByResName(activity, "string", tipsIds);
			title.setText(resId);
		}

		if (null == toast) {
			toast = new Toast(activity);
		}
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}
}
