package com.tongguan.yuanjian.family.Utils;

/**
 * Stand-in for the camera platform's client SDK. The platform (a server that commands cameras) and
 * the cameras are not rebuilt here. A call whose job has not come in yet answers a failure code.
 */
public class TGClientSDK {
	static final int FAILURE = -1;

	private static TGClientSDK instance;

	public interface MsgCallBack {
		void onCallback(String message, int code);
	}

	public interface DecCallBack {
		void onDecCallback(int handle, byte[] data, int size, int codec, int type, int param1, int param2,
				int param3, long timestamp, int context);
	}

	/** Video: I420 with param2 = width and param4 = height; audio (type 4, codec 101): PCM. */
	public interface YuvCallBack {
		void onYuvCallback(int handle, byte[] data, int size, int codec, int type, int param1, int param2,
				int param4, long timestamp, int context);
	}

	public interface TGNotify {
		void onCallback(int playHandle, String key, int value, int context);
	}

	public enum TGLoginType {
		TGLOGIN_Person(1);

		private final int type;

		TGLoginType(int type) {
			this.type = type;
		}

		public int getType() {
			return type;
		}
	}

	public enum CloudSwitcher {
		OFF(0), ON(1);

		private final int type;

		CloudSwitcher(int type) {
			this.type = type;
		}

		public int getType() {
			return type;
		}
	}

	public static synchronized TGClientSDK getInstance() {
		if (instance == null) {
			instance = new TGClientSDK();
		}
		return instance;
	}

	public static TGClientSDK getExistingInstance() {
		return getInstance();
	}

	public int TGClient_Init() {
		return 0;
	}

	public int TGClient_Destroy() {
		return 0;
	}

	public int TGClient_AsyncLogin(String serverIP, short serverPort, String user, String pwd, long nodeID,
			MsgCallBack callback, int loginType) {
		return FAILURE;
	}

	public int TGClient_Logout(int loginHandle) {
		return FAILURE;
	}

	public int TGClient_GetDeviceList(int loginHandle) {
		return FAILURE;
	}

	public int TGClient_GetAlarmNotify(int loginHandle, int startIndex, int limit, String startTime,
			String endTime) {
		return FAILURE;
	}

	public int TGClient_ConfirmAlarmNotify(int loginHandle, int msgId) {
		return FAILURE;
	}

	public int TGClient_GetVodPeriod(int loginHandle, long ipcId, int cameraId, String beginTime,
			String endTime, int recordType, int type) {
		return FAILURE;
	}

	public int TGClient_AddCapturePicTask(int loginHandle, long nodeId, int cid, String time, String repeat,
			String name) {
		return FAILURE;
	}

	public int TGClient_DelCapturePicTask(int loginHandle, int taskId) {
		return FAILURE;
	}

	public int TGClient_ModifyCapturePicTask(int loginHandle, int taskId, String time, String repeat,
			String name) {
		return FAILURE;
	}

	public int TGClient_GetCapturePicTaskList(int loginHandle, long nodeId, int cid) {
		return FAILURE;
	}

	public int TGClient_AddCapturePicFile(int loginHandle, long nodeId, int cid, String filename) {
		return FAILURE;
	}

	public int TGClient_GetCapturePicFileList(int loginHandle, long nodeId, int cid, String startTime,
			String endTime, int type) {
		return FAILURE;
	}

	public int TGClient_DelUserDevice(int loginHandle, long nodeId, int chnId) {
		return FAILURE;
	}

	public int TGClient_AddUserDevice(int loginHandle, long nodeId, int chnId, String serialNum,
			String deviceName) {
		return FAILURE;
	}

	public int TGClient_ModifyUserDevice(int loginHandle, long nodeId, int chnId, String deviceName) {
		return FAILURE;
	}

	public int TGClient_SetCloud(int loginHandle, long ipcId, int chnId, int switcherType) {
		return FAILURE;
	}

	public int TGClient_SwitchCamer(int loginHandle, int nTurnOff, long ipcId) {
		return FAILURE;
	}

	public int TGClient_GetCamerInfo(int loginHandle, int startIndex, int limit, String nid) {
		return FAILURE;
	}

	public int TGClient_SetOnlineNum(int loginHandle, int onlineNum) {
		return FAILURE;
	}

	public int TGClient_FeedBack(int loginHandle, String time, String softVersion, String backType,
			String content) {
		return FAILURE;
	}

	public int TGClient_StartRealPlay(int loginHandle, long ipcNid, int channelId, DecCallBack decCallBack,
			YuvCallBack yuvCallBack, TGNotify notify, int context) {
		return FAILURE;
	}

	public int TGClient_StopRealPlay(int loginHandle, int playHandle) {
		return FAILURE;
	}

	public int TGClient_StartVodPlay(int loginHandle, long ipcId, int chnId, String startTime, String endTime,
			int recordType, DecCallBack decCallBack, YuvCallBack yuvCallBack, TGNotify notify, int context) {
		return FAILURE;
	}

	public int TGClient_StopVodPlay(int loginHandle, int playHandle) {
		return FAILURE;
	}

	public int TGClient_StartCloudVodFileStream(int loginHandle, long ipcId, int fileId, int hwnd,
			DecCallBack decCallBack, YuvCallBack yuvCallBack, TGNotify notify, int context) {
		return FAILURE;
	}

	public int TGClient_StartCloudVodTimeStream(int loginHandle, long ipcId, String startTime, String endTime,
			int hwnd, DecCallBack decCallBack, YuvCallBack yuvCallBack, TGNotify notify, int context) {
		return FAILURE;
	}

	public int TGClient_StopCloudVodStream(int loginHandle, int playHandle) {
		return FAILURE;
	}

	public int TGClient_SeekVodStream(int loginHandle, int playHandle, String seekTime, int filePercent,
			int filePos, int fileTime) {
		return FAILURE;
	}

	public int TGClient_Snapshot(int loginHandle, int playHandle, String fullFileName, int playType) {
		return FAILURE;
	}

	public int TGClient_StartRecord(int loginHandle, int playHandle, String fullFileName, int playType) {
		return FAILURE;
	}

	public int TGClient_StopRecord(int loginHandle, int playHandle, int playType) {
		return FAILURE;
	}

	public int TGClient_StartPTZ(int loginHandle, long nodeId, int chnId, int cmd) {
		return FAILURE;
	}

	public int TGClient_StopPTZ(int loginHandle, long nodeId, int chnId, int cmd) {
		return FAILURE;
	}
}
