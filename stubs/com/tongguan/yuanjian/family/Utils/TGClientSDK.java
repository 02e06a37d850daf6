package com.tongguan.yuanjian.family.Utils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the camera platform's client SDK. The platform (a server that commands cameras) and
 * the cameras are not rebuilt here: the platform's state (accounts and their devices) is kept in
 * memory, seeded from stubs/platform.json, and every answer is worked out from that state and the
 * call's arguments. Nothing goes over the network, whatever address the login names. Asynchronous
 * replies go to the login's MsgCallBack as {"errCode","msgType","data"} JSON from a worker thread,
 * after the call has returned. A call whose job has not come in yet answers a failure code.
 */
public class TGClientSDK {
	static final int FAILURE = -1;
	/** The platform's codes for a wrong password and for an unknown account. */
	static final int WRONG_PASSWORD = -3;
	static final int NO_ACCOUNT = -7;
	static final int MSG_LOGIN = 59910;
	static final int MSG_CAMERA_INFO = 8290;
	static final int MSG_ALARMS = 8277;
	static final int MSG_RECORDINGS = 8333;
	static final int MSG_PICTURES = 8353;
	static final int MSG_TASKS = 8352;
	/** The platform's answer when the recording asked for does not exist. */
	static final int NO_RECORDING = -7;
	/** The platform's page size for alarm lists; a request's limit can only make a page smaller. */
	static final int ALARM_PAGE_SIZE = 10;
	static final long REPLY_DELAY_MS = 100;
	/** The stream's test picture: colour bars of this size, sent as I420 every FRAME_MS. */
	static final int FRAME_WIDTH = 320;
	static final int FRAME_HEIGHT = 180;
	static final long FRAME_MS = 40;
	/** Audio frames are PCM, 8000 Hz, 16 bits, mono: 20 ms of silence each. */
	static final int AUDIO_CODEC = 101;
	static final int AUDIO_TYPE = 4;
	static final int VIDEO_CODEC = 0;
	static final int VIDEO_TYPE = 1;

	private static TGClientSDK instance;

	private final JSONObject platform;
	private final ScheduledExecutorService replies = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "platform-replies");
			thread.setDaemon(true);
			return thread;
		}
	});
	private MsgCallBack callback;
	private Stream stream;
	private JSONObject session;
	private int loginHandle;
	private int nextHandle = 1;

	private TGClientSDK() {
		platform = load();
	}

	private static JSONObject load() {
		InputStream in = TGClientSDK.class.getClassLoader().getResourceAsStream("platform.json");
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return new JSONObject(out.toString("UTF-8"));
		} catch (IOException e) {
			throw new IllegalStateException("platform.json", e);
		} catch (JSONException e) {
			throw new IllegalStateException("platform.json", e);
		}
	}

	private JSONObject account(String user) throws JSONException {
		return find(platform.getJSONArray("accounts"), "user", user);
	}

	/** The entry of the list whose key holds this value, or null. */
	private static JSONObject find(JSONArray list, String key, Object value) throws JSONException {
		for (int i = 0; i < list.length(); i++) {
			if (list.getJSONObject(i).getString(key).equals(String.valueOf(value))) {
				return list.getJSONObject(i);
			}
		}
		return null;
	}

	/** The logged-in account's device with this id, or null. */
	private JSONObject device(long id) throws JSONException {
		return find(session.getJSONArray("devices"), "id", id);
	}

	/** Takes the item out of the owner's list. */
	private static void remove(JSONObject owner, String list, JSONObject item) throws JSONException {
		JSONArray items = owner.getJSONArray(list);
		JSONArray kept = new JSONArray();
		for (int i = 0; i < items.length(); i++) {
			if (items.getJSONObject(i) != item) {
				kept.put(items.getJSONObject(i));
			}
		}
		owner.put(list, kept);
	}

	private boolean loggedIn(int handle) {
		return session != null && handle == loginHandle;
	}

	/** Sends a reply to the login's callback from the worker thread, after the call has returned. */
	private void reply(final int msgType, final Object data) {
		final MsgCallBack target = callback;
		if (target == null) {
			return;
		}
		replies.schedule(new Runnable() {
			public void run() {
				try {
					JSONObject message = new JSONObject();
					message.put("errCode", 0);
					message.put("msgType", msgType);
					message.put("data", data);
					target.onCallback(message.toString(), 0);
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
			}
		}, REPLY_DELAY_MS, TimeUnit.MILLISECONDS);
	}

	/** The login reply: [{returncode, Flag, JSON: {devices: [...]}}]. */
	private JSONArray loginData(int returnCode, JSONObject account) throws JSONException {
		JSONObject result = new JSONObject();
		result.put("returncode", returnCode);
		result.put("Flag", account == null ? 0 : account.getInt("flag"));
		JSONObject list = new JSONObject();
		list.put("devices", returnCode == 0 ? account.getJSONArray("devices") : new JSONArray());
		result.put("JSON", list);
		return new JSONArray().put(result);
	}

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

	/** The platform's state, which the older platform calls (FfmpegJni) work on too. */
	public static JSONObject platformState() {
		return getInstance().platform;
	}

	public int TGClient_Init() {
		return 0;
	}

	public int TGClient_Destroy() {
		return 0;
	}

	public synchronized int TGClient_AsyncLogin(String serverIP, short serverPort, String user, String pwd,
			long nodeID, MsgCallBack callback, int loginType) {
		this.callback = callback;
		try {
			JSONObject account = account(user);
			int code = account == null ? NO_ACCOUNT : account.getString("password").equals(pwd) ? 0 : WRONG_PASSWORD;
			loginHandle = nextHandle++;
			session = code == 0 && account.getInt("flag") == 1 ? account : null;
			reply(MSG_LOGIN, loginData(code, account));
			return loginHandle;
		} catch (JSONException e) {
			return FAILURE;
		}
	}

	public synchronized int TGClient_Logout(int loginHandle) {
		if (!loggedIn(loginHandle)) {
			return FAILURE;
		}
		session = null;
		return 0;
	}

	public synchronized int TGClient_GetDeviceList(int loginHandle) {
		if (!loggedIn(loginHandle)) {
			return FAILURE;
		}
		try {
			reply(MSG_LOGIN, loginData(0, session));
			return 0;
		} catch (JSONException e) {
			return FAILURE;
		}
	}

	/** An alarm's time: its "day" counts days back from today, "clock" is the time of day. */
	private static String alarmTime(JSONObject alarm) throws JSONException {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, -alarm.getInt("day"));
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()) + " "
				+ alarm.getString("clock");
	}

	/**
	 * Replies 8277 with the account's alarms between the two times ("yyyy-MM-dd HH:mm:ss"), newest
	 * first: {total: all in the range, data: page startIndex (from 1) of them}.
	 */
	public synchronized int TGClient_GetAlarmNotify(int loginHandle, int startIndex, int limit, String startTime,
			String endTime) {
		if (!loggedIn(loginHandle) || startIndex < 1) {
			return FAILURE;
		}
		try {
			List<JSONObject> found = new ArrayList<JSONObject>();
			JSONArray alarms = session.getJSONArray("alarms");
			for (int i = 0; i < alarms.length(); i++) {
				JSONObject alarm = alarms.getJSONObject(i);
				String time = alarmTime(alarm);
				if (time.compareTo(startTime) >= 0 && time.compareTo(endTime) <= 0 && device(alarm.getLong("nid")) != null) {
					found.add(new JSONObject().put("id", alarm.getInt("id")).put("nid", String.valueOf(alarm.getLong("nid")))
							.put("cid", alarm.getInt("cid")).put("flag", alarm.getInt("flag")).put("time", time)
							.put("type", alarm.getInt("type")).put("context", alarm.getString("context")));
				}
			}
			Collections.sort(found, new Comparator<JSONObject>() {
				public int compare(JSONObject a, JSONObject b) {
					return b.optString("time").compareTo(a.optString("time"));
				}
			});
			int size = limit > 0 ? Math.min(limit, ALARM_PAGE_SIZE) : ALARM_PAGE_SIZE;
			JSONArray page = new JSONArray();
			for (int i = (startIndex - 1) * size; i < found.size() && i < startIndex * size; i++) {
				page.put(found.get(i));
			}
			reply(MSG_ALARMS, new JSONObject().put("total", found.size()).put("data", page));
			return 0;
		} catch (JSONException e) {
			return FAILURE;
		}
	}

	/** Marks the alarm read. */
	public synchronized int TGClient_ConfirmAlarmNotify(int loginHandle, int msgId) {
		if (!loggedIn(loginHandle)) {
			return FAILURE;
		}
		try {
			JSONArray alarms = session.getJSONArray("alarms");
			for (int i = 0; i < alarms.length(); i++) {
				if (alarms.getJSONObject(i).getInt("id") == msgId) {
					alarms.getJSONObject(i).put("flag", 0);
					return 0;
				}
			}
			return FAILURE;
		} catch (JSONException e) {
			return FAILURE;
		}
	}

	/** A recording's start or end time: "day" counts days back from today. */
	private static String recordingTime(JSONObject recording, String key) throws JSONException {
		return day(recording.getInt("day")) + " " + recording.getString(key);
	}

	/** Today, or so many days before, as "yyyy-MM-dd". */
	private static String day(int daysBack) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, -daysBack);
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
	}

	/** Seconds between two "yyyy-MM-dd HH:mm:ss" times. */
	private static int seconds(String from, String to) {
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
			return (int) ((format.parse(to).getTime() - format.parse(from).getTime()) / 1000);
		} catch (java.text.ParseException e) {
			return 0;
		}
	}

	/** The camera's cloud recordings that overlap the range, oldest first. */
	private List<JSONObject> recordings(long ipcId, String begin, String end) throws JSONException {
		List<JSONObject> found = new ArrayList<JSONObject>();
		JSONArray recordings = session.getJSONArray("recordings");
		for (int i = 0; i < recordings.length(); i++) {
			JSONObject recording = recordings.getJSONObject(i);
			if (recording.getLong("nid") == ipcId && recordingTime(recording, "end").compareTo(begin) >= 0
					&& recordingTime(recording, "start").compareTo(end) <= 0) {
				found.add(recording);
			}
		}
		return found;
	}

	/**
	 * Replies 8333 with the camera's cloud recordings in the range: {fileList: [{fileid, filesize,
	 * recordtype, starttime, endtime}]}, 64 KiB a second.
	 */
	public synchronized int TGClient_GetVodPeriod(int loginHandle, long ipcId, int cameraId, String beginTime,
			String endTime, int recordType, int type) {
		if (!loggedIn(loginHandle)) {
			return FAILURE;
		}
		try {
			JSONArray files = new JSONArray();
			for (JSONObject recording : recordings(ipcId, beginTime, endTime)) {
				String start = recordingTime(recording, "start");
				String end = recordingTime(recording, "end");
				files.put(new JSONObject().put("fileid", recording.getInt("fileid"))
						.put("filesize", seconds(start, end) * 65536).put("recordtype", recordType)
						.put("starttime", start).put("endtime", end));
			}
			reply(MSG_RECORDINGS, new JSONObject().put("fileList", files));
			return 0;
		} catch (JSONException e) {
			return FAILURE;
		}
	}

	/** The camera's timed snapshot task: {taskid, nid, cid, taskname, time "HH:mm:ss", week "0,..,6"}. */
	public synchronized int TGClient_AddCapturePicTask(int loginHandle, long nodeId, int cid, String time, String repeat,
			String name) {
		try {
			if (!loggedIn(loginHandle) || device(nodeId) == null) {
				return FAILURE;
			}
			JSONArray tasks = session.getJSONArray("tasks");
			int id = 8001;
			for (int i = 0; i < tasks.length(); i++) {
				id = Math.max(id, tasks.getJSONObject(i).getInt("taskid") + 1);
			}
			tasks.put(new JSONObject().put("taskid", id).put("nid", nodeId).put("cid", cid).put("taskname", name)
					.put("time", time).put("week", repeat));
			return 0;
		} catch (JSONException e) {
			return FAILURE;
		}
	}

	private JSONObject task(int taskId) throws JSONException {
		return find(session.getJSONArray("tasks"), "taskid", taskId);
	}

	public synchronized int TGClient_DelCapturePicTask(int loginHandle, int taskId) {
		try {
			JSONObject task = loggedIn(loginHandle) ? task(taskId) : null;
			if (task == null) {
				return FAILURE;
			}
			remove(session, "tasks", task);
			return 0;
		} catch (JSONException e) {
			return FAILURE;
		}
	}

	public synchronized int TGClient_ModifyCapturePicTask(int loginHandle, int taskId, String time, String repeat,
			String name) {
		try {
			JSONObject task = loggedIn(loginHandle) ? task(taskId) : null;
			if (task == null) {
				return FAILURE;
			}
			task.put("time", time).put("week", repeat).put("taskname", name);
			return 0;
		} catch (JSONException e) {
			return FAILURE;
		}
	}

	/** Replies 8352 with the camera's tasks: {result: 0, taskList: [{taskid, taskname, time, week}]}. */
	public synchronized int TGClient_GetCapturePicTaskList(int loginHandle, long nodeId, int cid) {
		if (!loggedIn(loginHandle)) {
			return FAILURE;
		}
		try {
			JSONArray found = new JSONArray();
			JSONArray tasks = session.getJSONArray("tasks");
			for (int i = 0; i < tasks.length(); i++) {
				JSONObject task = tasks.getJSONObject(i);
				if (task.getLong("nid") == nodeId && task.getInt("cid") == cid) {
					found.put(new JSONObject().put("taskid", task.getInt("taskid")).put("taskname", task.getString("taskname"))
							.put("time", task.getString("time")).put("week", task.getString("week")));
				}
			}
			reply(MSG_TASKS, new JSONObject().put("result", 0).put("taskList", found));
			return 0;
		} catch (JSONException e) {
			return FAILURE;
		}
	}

	/**
	 * Keeps the uploaded picture for the camera: {fileid, nid, cid, filename, fileurl (file:// of the
	 * upload), filesize, filetime (now)}.
	 */
	public synchronized int TGClient_AddCapturePicFile(int loginHandle, long nodeId, int cid, String filename) {
		File file = new File(filename);
		try {
			if (!loggedIn(loginHandle) || device(nodeId) == null || !file.isFile()) {
				return FAILURE;
			}
			JSONArray pictures = session.optJSONArray("pictures");
			if (pictures == null) {
				pictures = new JSONArray();
				session.put("pictures", pictures);
			}
			pictures.put(new JSONObject().put("fileid", 7000 + pictures.length()).put("nid", nodeId).put("cid", cid)
					.put("filename", file.getName()).put("fileurl", "file://" + file.getAbsolutePath())
					.put("filesize", file.length())
					.put("filetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())));
			return 0;
		} catch (JSONException e) {
			return FAILURE;
		}
	}

	/** Replies 8353 with the camera's pictures taken in the range: {fileList: [...]}. */
	public synchronized int TGClient_GetCapturePicFileList(int loginHandle, long nodeId, int cid, String startTime,
			String endTime, int type) {
		if (!loggedIn(loginHandle)) {
			return FAILURE;
		}
		try {
			JSONArray found = new JSONArray();
			JSONArray pictures = session.optJSONArray("pictures");
			for (int i = 0; pictures != null && i < pictures.length(); i++) {
				JSONObject picture = pictures.getJSONObject(i);
				String time = picture.getString("filetime");
				if (picture.getLong("nid") == nodeId && picture.getInt("cid") == cid && time.compareTo(startTime) >= 0
						&& time.compareTo(endTime) <= 0) {
					found.put(picture);
				}
			}
			reply(MSG_PICTURES, new JSONObject().put("fileList", found));
			return 0;
		} catch (JSONException e) {
			return FAILURE;
		}
	}

	/** Unbinds the camera from the account; the platform keeps it as a camera nobody has added. */
	public synchronized int TGClient_DelUserDevice(int loginHandle, long nodeId, int chnId) {
		try {
			JSONObject device = loggedIn(loginHandle) ? device(nodeId) : null;
			if (device == null) {
				return FAILURE;
			}
			remove(session, "devices", device);
			device.remove("name");
			platform.getJSONArray("cameras").put(device);
			return 0;
		} catch (JSONException e) {
			return FAILURE;
		}
	}

	/**
	 * Binds the camera with this serial number to the account under the given name. The platform
	 * refuses a serial it does not know and one that an account already has.
	 */
	public synchronized int TGClient_AddUserDevice(int loginHandle, long nodeId, int chnId, String serialNum,
			String deviceName) {
		if (!loggedIn(loginHandle)) {
			return FAILURE;
		}
		try {
			JSONArray cameras = platform.getJSONArray("cameras");
			JSONObject camera = null;
			for (int i = 0; i < cameras.length() && camera == null; i++) {
				if (cameras.getJSONObject(i).getString("serial").equalsIgnoreCase(serialNum.trim())) {
					camera = cameras.getJSONObject(i);
				}
			}
			if (camera == null) {
				return FAILURE;
			}
			remove(platform, "cameras", camera);
			camera.put("name", deviceName);
			session.getJSONArray("devices").put(camera);
			return 0;
		} catch (JSONException e) {
			return FAILURE;
		}
	}

	public synchronized int TGClient_ModifyUserDevice(int loginHandle, long nodeId, int chnId, String deviceName) {
		return setDeviceField(loginHandle, nodeId, "name", deviceName, false);
	}

	/** switcherType is CloudSwitcher's type: 1 on, 0 off. */
	public synchronized int TGClient_SetCloud(int loginHandle, long ipcId, int chnId, int switcherType) {
		return setDeviceField(loginHandle, ipcId, "cloud", switcherType == CloudSwitcher.ON.getType() ? 1 : 0, true);
	}

	/** nTurnOff 0 switches the camera on, 1 off. */
	public synchronized int TGClient_SwitchCamer(int loginHandle, int nTurnOff, long ipcId) {
		return setDeviceField(loginHandle, ipcId, "open", nTurnOff == 0 ? 1 : 0, true);
	}

	/** Sets a field of one of the account's devices; a camera that is offline cannot be commanded. */
	private int setDeviceField(int loginHandle, long id, String field, Object value, boolean needsCamera) {
		try {
			JSONObject device = loggedIn(loginHandle) ? device(id) : null;
			if (device == null || (needsCamera && device.getInt("online") != 1)) {
				return FAILURE;
			}
			device.put(field, value);
			return 0;
		} catch (JSONException e) {
			return FAILURE;
		}
	}

	/** Replies 8290: {jsonstr: {total, es: [{esid, cams: [{state, cloudstate, devicestatus, ptz}]}]}}. */
	public synchronized int TGClient_GetCamerInfo(int loginHandle, int startIndex, int limit, String nid) {
		if (!loggedIn(loginHandle)) {
			return FAILURE;
		}
		try {
			JSONArray devices = session.getJSONArray("devices");
			JSONArray es = new JSONArray();
			for (int i = 0; i < devices.length(); i++) {
				JSONObject device = devices.getJSONObject(i);
				JSONObject cam = new JSONObject();
				cam.put("state", device.getInt("online"));
				cam.put("cloudstate", device.getInt("cloud"));
				cam.put("devicestatus", device.getInt("open") == 1 ? 0 : 1);
				cam.put("ptz", device.getInt("ptz"));
				es.put(new JSONObject().put("esid", String.valueOf(device.getLong("id"))).put("cams",
						new JSONArray().put(cam)));
			}
			JSONObject jsonstr = new JSONObject().put("total", es.length()).put("es", es);
			reply(MSG_CAMERA_INFO, new JSONObject().put("jsonstr", jsonstr));
			return 0;
		} catch (JSONException e) {
			return FAILURE;
		}
	}

	/** How many phones may be logged in to the account at once. */
	public synchronized int TGClient_SetOnlineNum(int loginHandle, int onlineNum) {
		try {
			if (!loggedIn(loginHandle) || onlineNum < 1) {
				return FAILURE;
			}
			session.put("onlineNum", onlineNum);
			return 0;
		} catch (JSONException e) {
			return FAILURE;
		}
	}

	/** Keeps the account's feedback: {time, version, type, content}. */
	public synchronized int TGClient_FeedBack(int loginHandle, String time, String softVersion, String backType,
			String content) {
		if (!loggedIn(loginHandle) || content == null || content.trim().length() == 0) {
			return FAILURE;
		}
		try {
			JSONArray feedback = session.optJSONArray("feedback");
			if (feedback == null) {
				feedback = new JSONArray();
				session.put("feedback", feedback);
			}
			feedback.put(new JSONObject().put("time", time).put("version", softVersion).put("type", backType)
					.put("content", content));
			return 0;
		} catch (JSONException e) {
			return FAILURE;
		}
	}

	/** Plays the camera live; the stream runs until StopRealPlay. Its play handle is 0. */
	public synchronized int TGClient_StartRealPlay(int loginHandle, long ipcNid, int channelId,
			DecCallBack decCallBack, YuvCallBack yuvCallBack, TGNotify notify, int context) {
		try {
			JSONObject device = loggedIn(loginHandle) ? device(ipcNid) : null;
			if (device == null || device.getInt("online") != 1 || device.getInt("open") != 1) {
				return FAILURE;
			}
		} catch (JSONException e) {
			return FAILURE;
		}
		stopStream();
		stream = new Stream(yuvCallBack);
		return 0;
	}

	public synchronized int TGClient_StopRealPlay(int loginHandle, int playHandle) {
		return loggedIn(loginHandle) && stopStream() ? 0 : FAILURE;
	}

	/** Plays the camera's recording of the time window; NO_RECORDING when none covers it. */
	public synchronized int TGClient_StartVodPlay(int loginHandle, long ipcId, int chnId, String startTime,
			String endTime, int recordType, DecCallBack decCallBack, YuvCallBack yuvCallBack, TGNotify notify,
			int context) {
		try {
			if (!loggedIn(loginHandle) || device(ipcId) == null) {
				return FAILURE;
			}
			if (recordings(ipcId, startTime, endTime).isEmpty()) {
				return NO_RECORDING;
			}
		} catch (JSONException e) {
			return FAILURE;
		}
		stopStream();
		stream = new Stream(yuvCallBack, notify, seconds(startTime, endTime));
		return 0;
	}

	public synchronized int TGClient_StopVodPlay(int loginHandle, int playHandle) {
		return loggedIn(loginHandle) && stopStream() ? 0 : FAILURE;
	}

	/** Plays one cloud recording of the camera, by its file id. */
	public synchronized int TGClient_StartCloudVodFileStream(int loginHandle, long ipcId, int fileId, int hwnd,
			DecCallBack decCallBack, YuvCallBack yuvCallBack, TGNotify notify, int context) {
		try {
			if (!loggedIn(loginHandle)) {
				return FAILURE;
			}
			for (JSONObject recording : recordings(ipcId, "0000", "9999")) {
				if (recording.getInt("fileid") == fileId) {
					stopStream();
					stream = new Stream(yuvCallBack, notify,
							seconds(recordingTime(recording, "start"), recordingTime(recording, "end")));
					return 0;
				}
			}
			return NO_RECORDING;
		} catch (JSONException e) {
			return FAILURE;
		}
	}

	public int TGClient_StartCloudVodTimeStream(int loginHandle, long ipcId, String startTime, String endTime,
			int hwnd, DecCallBack decCallBack, YuvCallBack yuvCallBack, TGNotify notify, int context) {
		return FAILURE;
	}

	public synchronized int TGClient_StopCloudVodStream(int loginHandle, int playHandle) {
		return loggedIn(loginHandle) && stopStream() ? 0 : FAILURE;
	}

	/** Moves a recording's play position to the percent of its length. */
	public synchronized int TGClient_SeekVodStream(int loginHandle, int playHandle, String seekTime, int filePercent,
			int filePos, int fileTime) {
		if (!loggedIn(loginHandle) || stream == null || stream.length == 0) {
			return FAILURE;
		}
		stream.seek(stream.length * Math.max(0, Math.min(100, filePercent)) / 100);
		return 0;
	}

	/** Writes the stream's current picture to the file as a JPEG before it returns. */
	public synchronized int TGClient_Snapshot(int loginHandle, int playHandle, String fullFileName, int playType) {
		if (!loggedIn(loginHandle) || stream == null) {
			return FAILURE;
		}
		try {
			File file = new File(fullFileName);
			file.getParentFile().mkdirs();
			return ImageIO.write(Stream.picture(), "jpg", file) ? 0 : FAILURE;
		} catch (IOException e) {
			return FAILURE;
		}
	}

	/** Records the stream's frames into the file until StopRecord. */
	public synchronized int TGClient_StartRecord(int loginHandle, int playHandle, String fullFileName, int playType) {
		if (!loggedIn(loginHandle) || stream == null) {
			return FAILURE;
		}
		try {
			File file = new File(fullFileName);
			file.getParentFile().mkdirs();
			stream.record(new FileOutputStream(file));
			return 0;
		} catch (IOException e) {
			return FAILURE;
		}
	}

	public synchronized int TGClient_StopRecord(int loginHandle, int playHandle, int playType) {
		return loggedIn(loginHandle) && stream != null && stream.record(null) ? 0 : FAILURE;
	}

	/** The camera keeps moving (its "ptzMove" is the command) until StopPTZ. */
	public synchronized int TGClient_StartPTZ(int loginHandle, long nodeId, int chnId, int cmd) {
		return ptz(loginHandle, nodeId, cmd);
	}

	public synchronized int TGClient_StopPTZ(int loginHandle, long nodeId, int chnId, int cmd) {
		return ptz(loginHandle, nodeId, 0);
	}

	/** Only an online, switched-on camera that has a pan-tilt head can move. */
	private int ptz(int loginHandle, long nodeId, int move) {
		try {
			JSONObject device = loggedIn(loginHandle) ? device(nodeId) : null;
			if (device == null || device.getInt("online") != 1 || device.getInt("open") != 1
					|| device.getInt("ptz") != 1) {
				return FAILURE;
			}
			device.put("ptzMove", move);
			return 0;
		} catch (JSONException e) {
			return FAILURE;
		}
	}

	private boolean stopStream() {
		if (stream == null) {
			return false;
		}
		stream.stop();
		stream = null;
		return true;
	}

	/**
	 * A camera stream: a worker thread hands the callback the test picture (I420) and 20 ms of
	 * silence (PCM) every FRAME_MS until stopped, writing the frames to the recording file while
	 * one is open.
	 */
	static final class Stream implements Runnable {
		private static final byte[] FRAME = i420Bars();
		private final YuvCallBack yuv;
		private final TGNotify notify;
		/** A recording's length in seconds; 0 for live video. */
		final int length;
		private volatile long position;
		private final Thread thread;
		private volatile boolean running = true;
		private OutputStream recording;

		Stream(YuvCallBack yuv) {
			this(yuv, null, 0);
		}

		/** A recording tells its length (file_time) and then its play position (play_file_time) each second. */
		Stream(YuvCallBack yuv, TGNotify notify, int length) {
			this.yuv = yuv;
			this.notify = notify;
			this.length = length;
			thread = new Thread(this, "platform-stream");
			thread.setDaemon(true);
			thread.start();
		}

		void seek(long seconds) {
			position = seconds * 1000;
		}

		public void run() {
			if (notify != null) {
				notify.onCallback(0, "file_time", length, 0);
			}
			long last = System.currentTimeMillis();
			long told = -1;
			while (running) {
				long now = System.currentTimeMillis();
				position += now - last;
				last = now;
				long time = position;
				if (notify != null) {
					if (time / 1000 >= length) {
						notify.onCallback(0, "play_finished", length, 0);
						return;
					}
					if (time / 1000 != told) {
						told = time / 1000;
						notify.onCallback(0, "play_file_time", (int) told, 0);
					}
				}
				byte[] video = FRAME.clone();
				yuv.onYuvCallback(0, video, video.length, VIDEO_CODEC, VIDEO_TYPE, 0, FRAME_WIDTH, FRAME_HEIGHT, time, 0);
				byte[] pcm = new byte[320];
				yuv.onYuvCallback(0, pcm, pcm.length, AUDIO_CODEC, AUDIO_TYPE, 8000, 16, 1, time, 0);
				synchronized (this) {
					if (recording != null) {
						try {
							recording.write(video);
						} catch (IOException e) {
							recording = null;
						}
					}
				}
				try {
					Thread.sleep(FRAME_MS);
				} catch (InterruptedException e) {
					return;
				}
			}
		}

		/** Opens (file) or closes (null) the recording; false when there was nothing to close. */
		synchronized boolean record(OutputStream file) {
			boolean wasRecording = recording != null;
			if (recording != null) {
				try {
					recording.close();
				} catch (IOException e) {
					// the frames written so far stay in the file
				}
			}
			recording = file;
			return file != null || wasRecording;
		}

		void stop() {
			running = false;
			thread.interrupt();
			try {
				thread.join(1000);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			record(null);
		}

		/** Eight vertical colour bars, as Y, U and V planes (U and V at half size each way). */
		private static byte[] i420Bars() {
			int[][] yuvBars = { { 235, 128, 128 }, { 210, 16, 146 }, { 170, 166, 16 }, { 145, 54, 34 },
					{ 106, 202, 222 }, { 81, 90, 240 }, { 41, 240, 110 }, { 16, 128, 128 } };
			int w = FRAME_WIDTH, h = FRAME_HEIGHT;
			byte[] frame = new byte[w * h * 3 / 2];
			for (int y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					frame[y * w + x] = (byte) yuvBars[x * 8 / w][0];
				}
			}
			for (int y = 0; y < h / 2; y++) {
				for (int x = 0; x < w / 2; x++) {
					int[] bar = yuvBars[x * 16 / w];
					frame[w * h + y * w / 2 + x] = (byte) bar[1];
					frame[w * h * 5 / 4 + y * w / 2 + x] = (byte) bar[2];
				}
			}
			return frame;
		}

		/** The test picture as RGB, converted from its I420 (BT.601) planes. */
		static BufferedImage picture() {
			int w = FRAME_WIDTH, h = FRAME_HEIGHT;
			BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
			for (int y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					int luma = (FRAME[y * w + x] & 0xff) - 16;
					int u = (FRAME[w * h + (y / 2) * w / 2 + x / 2] & 0xff) - 128;
					int v = (FRAME[w * h * 5 / 4 + (y / 2) * w / 2 + x / 2] & 0xff) - 128;
					int r = clamp((298 * luma + 409 * v + 128) >> 8);
					int g = clamp((298 * luma - 100 * u - 208 * v + 128) >> 8);
					int b = clamp((298 * luma + 516 * u + 128) >> 8);
					image.setRGB(x, y, (r << 16) | (g << 8) | b);
				}
			}
			return image;
		}

		private static int clamp(int value) {
			return Math.max(0, Math.min(255, value));
		}
	}
}
