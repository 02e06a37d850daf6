package com.tg.yj.shop.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.wifi.WifiManager;

import com.tongguan.yuanjian.family.Utils.TGClientSDK;

/**
 * Stand-in for the native library behind the older platform calls (registration, verify codes, TCS
 * login, camera Wi-Fi info, the old player). The library cannot be had here. Its calls work on the
 * platform state that the TGClientSDK stand-in keeps; nothing goes over the network, whatever
 * address a call names. A call whose job has not come in yet answers a failure code.
 */
public class FfmpegJni {
	static final int FAILURE = -1;
	/** userRegisterReq's answer for a phone number that already has an account. */
	static final int ALREADY_REGISTERED = 1;

	private static FfmpegJni instance;

	public static synchronized FfmpegJni getffmpegJni() {
		if (instance == null) {
			instance = new FfmpegJni();
		}
		return instance;
	}

	public String getContentStorage() {
		return "";
	}

	public String getAlarmContentStorage() {
		return "";
	}

	/** Leaving the platform before the phone changes networks always succeeds. */
	public int logoutNodeReq(String account) {
		return 0;
	}

	/** The platform texts a verify code to the phone (or mails it); here it only accepts the number. */
	public int sendidentifyCode(String host, int port, String phone, String email) {
		boolean phoneGiven = phone != null && phone.trim().length() > 0;
		boolean mailGiven = email != null && email.trim().length() > 0;
		return phoneGiven || mailGiven ? 0 : FAILURE;
	}

	/** The platform's codes for a wrong password and for an unknown account. */
	static final int WRONG_PASSWORD = -3;
	static final int NO_ACCOUNT = -7;

	/** The account the TCS login accepted; the person login that follows logs it in. */
	private String tcsUser;

	/** Checks the account against the platform, as the login before a person login. */
	public int getIPCTcsReq(String ipAddr, int isHostName, int port, String user, String pwd, int type,
			String version) {
		synchronized (TGClientSDK.getInstance()) {
			try {
				JSONArray accounts = TGClientSDK.platformState().getJSONArray("accounts");
				for (int i = 0; i < accounts.length(); i++) {
					JSONObject account = accounts.getJSONObject(i);
					if (account.getString("user").equals(user)) {
						tcsUser = account.getString("password").equals(pwd) ? user : null;
						return tcsUser != null ? 0 : WRONG_PASSWORD;
					}
				}
				tcsUser = null;
				return NO_ACCOUNT;
			} catch (JSONException e) {
				return FAILURE;
			}
		}
	}

	public int personClientLoginReq(int nodetype, int accountType, String nodeid) {
		return tcsUser != null ? 0 : FAILURE;
	}

	/** The old player's stream of one camera of the account; it runs once opened. */
	private boolean streaming;

	/** Opens the stream of an online, switched-on camera of the account. */
	public int InitStream(int whatStream, int isNeedSmooth, String userName, String nid, int cid, int type,
			String starttime, String endtime) {
		synchronized (TGClientSDK.getInstance()) {
			try {
				JSONArray accounts = TGClientSDK.platformState().getJSONArray("accounts");
				for (int i = 0; i < accounts.length(); i++) {
					JSONObject account = accounts.getJSONObject(i);
					JSONArray devices = account.getJSONArray("devices");
					for (int j = 0; account.getString("user").equals(userName) && j < devices.length(); j++) {
						JSONObject device = devices.getJSONObject(j);
						if (String.valueOf(device.getLong("id")).equals(nid) && device.getInt("online") == 1
								&& device.getInt("open") == 1) {
							streaming = true;
							return 0;
						}
					}
				}
				return FAILURE;
			} catch (JSONException e) {
				return FAILURE;
			}
		}
	}

	public int clientReNameCamReq(String userName, String nid, int cid, String camname) {
		return FAILURE;
	}

	public int sendSwitchcamReq(int userid, int turnoff, String nodeid) {
		return FAILURE;
	}

	public int sendFeedbackReq(int userid, String time, String softversion, String backtype, String content) {
		return FAILURE;
	}

	/** A new account named by its phone number, with no cameras yet. */
	public int userRegisterReq(String nickname, String pwd, String phone, String email, int loginnum) {
		if (phone == null || phone.length() == 0 || pwd == null || pwd.length() == 0) {
			return FAILURE;
		}
		JSONObject platform = TGClientSDK.platformState();
		synchronized (TGClientSDK.getInstance()) {
			try {
				JSONArray accounts = platform.getJSONArray("accounts");
				for (int i = 0; i < accounts.length(); i++) {
					if (accounts.getJSONObject(i).getString("user").equals(phone)) {
						return ALREADY_REGISTERED;
					}
				}
				accounts.put(new JSONObject().put("user", phone).put("password", pwd).put("flag", 1)
						.put("devices", new JSONArray()).put("alarms", new JSONArray())
						.put("recordings", new JSONArray()).put("tasks", new JSONArray()));
				return 0;
			} catch (JSONException e) {
				return FAILURE;
			}
		}
	}

	/**
	 * The camera whose hotspot the phone is on (the address is that camera's) takes the shop's Wi-Fi
	 * name and password, joins it and so comes online on the platform.
	 */
	public int ipcIdentifyWifiinfoReq(String ipaddr, int port, String ssid, String pwd) {
		if (ssid == null || ssid.length() == 0 || pwd == null || pwd.length() == 0) {
			return FAILURE;
		}
		WifiManager wifi = (WifiManager) TgApplication.getContext().getSystemService(Context.WIFI_SERVICE);
		String joined = wifi.getConnectionInfo().getSSID();
		synchronized (TGClientSDK.getInstance()) {
			try {
				JSONObject platform = TGClientSDK.platformState();
				JSONArray cameras = new JSONArray();
				for (int i = 0; i < platform.getJSONArray("cameras").length(); i++) {
					cameras.put(platform.getJSONArray("cameras").get(i));
				}
				JSONArray accounts = platform.getJSONArray("accounts");
				for (int i = 0; i < accounts.length(); i++) {
					JSONArray devices = accounts.getJSONObject(i).getJSONArray("devices");
					for (int j = 0; j < devices.length(); j++) {
						cameras.put(devices.get(j));
					}
				}
				for (int i = 0; i < cameras.length(); i++) {
					JSONObject camera = cameras.getJSONObject(i);
					if (("\"" + camera.optString("hotspot") + "\"").equals(joined)) {
						camera.put("wifi", new JSONObject().put("ssid", ssid).put("password", pwd));
						camera.put("online", 1);
						return 0;
					}
				}
				return FAILURE;
			} catch (JSONException e) {
				return FAILURE;
			}
		}
	}

	public int IPCIdentifyCheckDevidReq(String devid, int checkFrom) {
		return FAILURE;
	}

	public int ipcBindCamReq(String devid, int userid, String camname) {
		return FAILURE;
	}

	public int refreshIPCListReq(int userid) {
		return FAILURE;
	}

	public int ipcIdentifyIilegalReq(String ip, int port) {
		return FAILURE;
	}

	public int ipcIdentifyRegisterReq(String userid, String pwd, String camName) {
		return FAILURE;
	}

	public int ipcIdentifyBindCamReq(String userid, String pwd, String camName) {
		return FAILURE;
	}

	public int getAlarmmsgReq(String ip, int port, String username, int index, int total, String start,
			String end) {
		return FAILURE;
	}

	public int setStatusmsgReq(String id) {
		return FAILURE;
	}

	/** 1 while a stream is open, 2 (disconnected) otherwise. */
	public int getSocketIsConnect() {
		return streaming ? 1 : 2;
	}

	/** The stream's frame: eight colour bars, the same test picture the SDK stand-in sends. */
	public int drawFrame(Bitmap bmp) {
		if (!streaming) {
			return 0;
		}
		int[] bars = { Color.WHITE, Color.YELLOW, Color.CYAN, Color.GREEN, Color.MAGENTA, Color.RED, Color.BLUE,
				Color.BLACK };
		Canvas canvas = new Canvas(bmp);
		Paint paint = new Paint();
		for (int i = 0; i < bars.length; i++) {
			paint.setColor(bars[i]);
			canvas.drawRect(bmp.getWidth() * i / 8f, 0, bmp.getWidth() * (i + 1) / 8f, bmp.getHeight(), paint);
		}
		return 1;
	}

	public int getFrameWidth() {
		return streaming ? 320 : 0;
	}

	public int getFrameHeight() {
		return streaming ? 180 : 0;
	}
}
