/*
 * Holds app-wide constants: storage directory and file suffix names, server host and port values,
 * delay values, keys for stored login settings, request and response codes for the message
 * protocol, keys for playback notifications, and play type codes. Each field of Constants itself
 * is a static final primitive or String built from literals, so javac copies the values into every
 * class that uses them, and a changed value takes effect there only after those classes are
 * recompiled too.
 */
package com.tg.yj.shop.utils;

public class Constants {
	// 通用常量
	public final static String ROOT_FILEDIR = ".TGFamily";

	public final static boolean SCREENLONGLIGHT = true;
	
	public final static String TEMP_FILEDIR = "temp";

	public final static String VIDEO_FILEDIR = "TGVideo";

	public final static String IMAGE_FILEDIR = "TGImage";

	public final static String VIDEO_SUFFIX = ".mp4";

	public final static String IMAGE_SUFFIX = ".jpg";

	public final static String IMAGE_BMP_SUFFIX = ".bmp";
	
	public final static String OBLIQUE = "/";

	/**
	 * Port paired with IPADDR; OTHER_IP_PORT holds the same number for the second host.
	 */
	public final static int IP_PORT = 13000;
	public final static String IPADDR = "shop.vendor.example";

	public final static int OTHER_IP_PORT = 13000;
	public final static String OTHER_IPADDR = "203.0.113.12";
	
	public final static String UPDATE_VERSION_URL = "http://www.vendor.example/software/app.apk";
	
	/**
	 * Each DELAYED_TIME value equals the number in its name, so changing a value means renaming
	 * the field as well.
	 */
	public final static int DELAYED_TIME_5 = 5;
	
	public final static int DELAYED_TIME_10 = 10;
	
	public final static int DELAYED_TIME_40 = 40;
	
	public final static int DELAYED_TIME_100 = 100;
	
	public final static int DELAYED_TIME_300 = 300;

	public final static int DELAYED_TIME_500 = 500;
	
	public final static int DELAYED_TIME_1000 = 1000;
	
	public final static int DELAYED_TIME_2000 = 2000;
	
	public final static int DELAYED_TIME_3000 = 3000;
	
	public final static int DELAYED_TIME_5000 = 5000;
	
	public final static int SENCOD_60 = 60;
	
	//存储数据
	/* 登陆IP和端口号 */
	public final static String LOGIN_IP_ADDR = "login_ip_addr";
	/**
	 * Key under which the login port is stored, not the port itself; the OTHER_ pair below does
	 * the same for the second host.
	 */
	public final static String LOGIN_PORT = "login_port";
	
	public final static String OTHER_LOGIN_IP_ADDR = "other_login_ip_addr";
	public final static String OTHER_LOGIN_PORT = "other_login_port";
	/* 协议相关常量 */
	public final static int PROTOCOL_REAL_STREAM_REQ = 59917;

	/**
	 * Many response codes are their request code plus one: 59917 and 59918 here, 59909 and 59910
	 * for login, 40963 and 40964 for snapshot.
	 */
	public final static int PROTOCOL_REAL_STREAM_RES = 59918; // 配接器返回媒体码流数据

	public final static int PROTOCOL_SWITCHCAM_REQ = 59913; // 切换云台信息请求

	public final static int PROTOCOL_SWITCHCAM_RES = 59914; // 切换云台信息请求保留

	public final static int PROTOCOL_CLOUDVODFILE_REQ = 40974; // 请求某个设备录像文件列表（根据天）

	public final static int PROTOCOL_CLOUDVODTIME_REQ = 40975; // 请求某个设备录像文件列表（根据时间）

	public final static int PROTOCOL_SEEKVOD_REQ = 40977; // 根据时间点点播云录像

	public final static int PROTOCOL_STOPCLOUDVOD_REQ = 40976; // 停止云录像播放

	public final static int PROTOCOL_ADDDEVICE_REQ = 40978; // 添加设备

	public final static int PROTOCOL_MODIFYDEVICE_REQ = 40979; // 更改设备名称密码等信息

	public final static int PROTOCOL_DELDEVICE_REQ = 40980; // 删除设备

	public final static int PROTOCOL_REFRESHDEVICELIST_REQ = 40981; // 刷新设备列表

	public final static int PROTOCOL_ALARMPROCESS_REQ = 40982; // 获取设备的布防、撤防、报警信息

	public final static int PROTOCOL_SETONLINENUM_REQ = 40961; // 设置设备的在线人数

	public final static int PROTOCOL_SETCLOUD_RES = 40971; // 开通云服务返回消息

	public final static int PROTOCOL_SETONLINENUM_RES = 40962; // 设置设备的在线人数返回消息

	public final static int PROTOCOL_FEEDBACK_REQ = 59915;

	public final static int PROTOCOL_LOGIN_REQ = 59909; // 登录

	public final static int PROTOCOL_LOGIN_RES = 59910; // 登录返回保留

	public final static int PROTOCOL_RECONNECT_RES = 59927; // 重连通知

	public final static int PROTOCOL_SNAPSHOT_REQ = 40963; // 云台抓拍

	public final static int PROTOCOL_SNAPSHOT_RES = 40964; // 云台抓拍返回消息

	public final static int PROTOCOL_START_RECORD_REQ = 40965;// 开始本地录像

	public final static int PROTOCOL_START_RECORD_RES = 40966;// 开始本地录像

	public final static int PROTOCOL_STOP_RECORD_REQ = 40967;// 停止手机本地录像

	public final static int PROTOCOL_START_VODPLAY_REQ = 40969;// 开始本地录像点播

	/**
	 * The matching PROTOCOL_STOP_PTZ_REQ is 8306, one above.
	 */
	public final static int PROTOCOL_START_PTZ_REQ = 8305; //开始云台动作

	public final static int PROTOCOL_STOP_VODPLAY_REQ = 40970;// 停止手机本地录像点播

	public final static int PROTOCOL_STOP_REALSTREAM_REQ = 40968;// 停止实时码流

	// 通知协议
	public final static int PROTOCOL_ALARM_NOTIFY_REQ = 8276; // 设备报警通知

	public final static int PROTOCOL_ALARM_NOTIFY_RES = 8277; // 设备报警通知返回
	// 获取云台信息协议
	public final static int PROTOCOL_GET_CAMRERA_INFO_REQ = 8289;
	// 获取云台信息协议返回
	public final static int PROTOCOL_GET_CAMRERA_INFO_RES = 8290;
	// 停止云台动作
	public final static int PROTOCOL_STOP_PTZ_REQ = 8306;
	
	// 请求添加拍照计划
	public final static int PROTOCOL_ADD_SNAPSHOTTASK_REQ = 8355;
	
	// 请求删除拍照计划
	public final static int PROTOCOL_DELETE_SNAPSHOTTASK_REQ = 8356;
	
	// 请求修改拍照计划
	public final static int PROTOCOL_MODIFY_SNAPSHOTTASK_REQ = 8357;
	
	// 请求可以上传至查看的图片
	public final static int PROTOCOL_UPLOADPICTRUE_REQ = 8358;
	
	// 获取图片列表
	public final static int PROTOCOL_GET_PICTURELIST_REQ = 8359;
	// 获取图片列表回复
	public final static int PROTOCOL_GET_PICTURELIST_RES = 8353;
	
	// 获取拍照信息列表请求
	public final static int PROTOCOL_GET_SNAPSHOTTASKLIST_REQ = 8354;
	// 获取拍照信息列表回复
	public final static int PROTOCOL_GET_SNAPSHOTTASKLIST_RES = 8352;
	// 开通云服务
	public final static int PROTOCOL_CLOUDS_REQ = 8332; // 开通云服务请求
	/**
	 * Response to PROTOCOL_CLOUDS_REQ, one above its code.
	 */
	public final static int PROTOCOL_CLOUDS_RES = 8333;
	
	/** 监控模块ip */
	public final static String IPC_SERVICE_IP = "192.168.1.1";
	/** 监控模块端口 */
	public final static int IPC_SERVICE_PORT = 11609;
	
	/** 识别模块ip */
	public final static String IDENTIFY_SERVICE_IP = "192.168.1.176";
	/** 识别模块端口 */
	public final static int IDENTIFY_SERVICE_PORT = 21858;
	


	// 媒体文件相关
	public final static String IMAGE_PATH = OBLIQUE + ROOT_FILEDIR+OBLIQUE;
	/**
	 * Same value as IMAGE_PATH, "/.TGFamily/", so images and videos share one directory.
	 */
	public final static String VIDEO_PATH = OBLIQUE + ROOT_FILEDIR+OBLIQUE;
	/**
	 * The same suffix AudioEncoderUtils hardcodes in its AAC file name, though that class does not
	 * read this field.
	 */
	public final static String AUDIO_SUFFIX = ".aac";
	public final static String H264_SUFFIX = ".h264";
	
	public final static int ISNEEDSMOOTH = 1;
	
	public final static int SCREEN_WIDTH = 100;
	
	public final static int SCREEN_HEIGHT = 100;
	
	/**
	 * Language codes run from 1 to 3 across CHINESE, ENGLISH and SPANISH.
	 */
	public final static int CHINESE = 1;

	public final static int ENGLISH = 2;
	
	public final static int SPANISH = 3;

	/**
	 * Keys for stream statistics and playback progress notifications.
	 */
	public final static String NOTIFY_RECVSTREAM_BPS = "recvstream_bps";
	public final static String NOTIFY_RECVSTREAM_FPS = "recvstream_fps";
	public final static String NOTIFY_RECVSTREAM_TRAFFIC = "recvstream_traffic";
	public final static String NOTIFY_PLAY_TIME = "play_time";
	public final static String NOTIFY_PLAY_FILE_TIME = "play_file_time";
	public final static String NOTIFY_FILE_TIME = "file_time";
	public final static String NOTIFY_FILE_SIZE = "file_size";
	public final static String NOTIFY_PLAY_FILE_POS = "play_file_pos";
	public final static String NOTIFY_PLAY_FINISHED = "play_finished";
	public final static String NOTIFY_REQUEST_DESTROY_STREAM = "request_destroy_stream";
	/**
	 * Same string as Android's connectivity-change broadcast action, so it can serve as a
	 * receiver's intent filter.
	 */
	public final static String NetChangeNotice = "android.net.conn.CONNECTIVITY_CHANGE";

	public enum PlayType {
		/**
		 * These type values equal PLAYREALSTREAM, PLAYVODSTREAM and PLAYCLOUDSTREAM below. Keep
		 * both sets in step.
		 */
		REALPLAY(0), VODPLAY(1), CLOUDPLAY(2);
		private int type;

		/**
		 * Stores the code that getType returns.
		 */
		PlayType(int type) {
			this.type = type;
		}

		public int getType() {
			return type;
		}
	};

	// 实时录像
	public final static int PLAYREALSTREAM = 0;

	// 点播
	public final static int PLAYVODSTREAM = 1;

	// 云录像点播
	public final static int PLAYCLOUDSTREAM = 2;

}
