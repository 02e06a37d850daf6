package com.tg.yj.shop.utils;

import android.graphics.Bitmap;

/**
 * Stand-in for the native library behind the older platform calls (registration, verify codes, TCS
 * login, camera Wi-Fi info, the old player). The library cannot be had here. A call whose job has
 * not come in yet answers a failure code.
 */
public class FfmpegJni {
	static final int FAILURE = -1;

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

	public int logoutNodeReq(String account) {
		return FAILURE;
	}

	public int sendidentifyCode(String host, int port, String phone, String email) {
		return FAILURE;
	}

	public int getIPCTcsReq(String ipAddr, int isHostName, int port, String user, String pwd, int type,
			String version) {
		return FAILURE;
	}

	public int personClientLoginReq(int nodetype, int accountType, String nodeid) {
		return FAILURE;
	}

	public int InitStream(int whatStream, int isNeedSmooth, String userName, String nid, int cid, int type,
			String starttime, String endtime) {
		return FAILURE;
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

	public int userRegisterReq(String nickname, String pwd, String phone, String email, int loginnum) {
		return FAILURE;
	}

	public int ipcIdentifyWifiinfoReq(String ipaddr, int port, String ssid, String pwd) {
		return FAILURE;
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

	/** 2: disconnected; no stream can be opened here until the old player comes in. */
	public int getSocketIsConnect() {
		return 2;
	}

	public int drawFrame(Bitmap bmp) {
		return 0;
	}

	public int getFrameWidth() {
		return 0;
	}

	public int getFrameHeight() {
		return 0;
	}
}
