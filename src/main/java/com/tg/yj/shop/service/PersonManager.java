/*
 * Runs device and stream requests against the native TGClientSDK off the main thread and hands
 * each integer result to a PDialogListener on the main thread. Each do-method tags a RequestTask
 * with a request code. Its doInBackground switch casts the request and calls one SDK method, and
 * onPostExecute passes the return value on. Two shared handles tie the calls together:
 * loginHandle, set by login and passed to nearly every call, and playHandle, set when a stream
 * starts and read by stop, seek, snapshot and record. So login must finish first, and a stream
 * must start before any call that acts on it.
 */
package com.tg.yj.shop.service;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.tg.yj.shop.adapter.BaseRequest;
import com.tg.yj.shop.adapter.LoginRequest;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.adapter.RealStreamRequest;
import com.tg.yj.shop.alarm.AlarmNotifyRequest;
import com.tg.yj.shop.request.CloudStorageRequest;
import com.tg.yj.shop.request.CloudSwitchRequest;
import com.tg.yj.shop.request.CloudVodFileRequest;
import com.tg.yj.shop.request.CloudVodTimeRequest;
import com.tg.yj.shop.request.ConfirmAlarmNotifyRequest;
import com.tg.yj.shop.request.DelDeviceRequest;
import com.tg.yj.shop.request.DeviceRequest;
import com.tg.yj.shop.request.FeedBackRequest;
import com.tg.yj.shop.request.GetAllPictureRequest;
import com.tg.yj.shop.request.GetCameraInfoRequest;
import com.tg.yj.shop.request.LogoutRequest;
import com.tg.yj.shop.request.PTZControlRequest;
import com.tg.yj.shop.request.SeekVodRequest;
import com.tg.yj.shop.request.SetOnlineNumRequest;
import com.tg.yj.shop.request.SnapshotRequest;
import com.tg.yj.shop.request.SnapshotTaskRequest;
import com.tg.yj.shop.request.StartRecordRequest;
import com.tg.yj.shop.request.StartVodPlayRequest;
import com.tg.yj.shop.request.StopCloudVodRequest;
import com.tg.yj.shop.request.StopRealPlayRequest;
import com.tg.yj.shop.request.StopVodPlayRequest;
import com.tg.yj.shop.request.SwitchCameraRequest;
import com.tg.yj.shop.request.UploadPictureRequest;
import com.tg.yj.shop.utils.Constants;
import com.tg.yj.shop.utils.LogUtil;
import com.tongguan.yuanjian.family.Utils.TGClientSDK;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PersonManager {

	/**
	 * Private code for logout; the other request codes are the protocol's, named in Constants.
	 */
	public static final int REQ_LOGOUT = 1048577;

	/**
	 * Holds the instance created lazily by getPersonManager, which is returned to every later
	 * caller that finds it non-null.
	 */
	public static PersonManager personManager = null;

	/**
	 * Private, so instances come only from getPersonManager.
	 */
	private PersonManager() {

	}

	/**
	 * Handle of the most recently started stream, -1 before any start; stopping VOD resets it to
	 * -1, and stopping live resets it to 0, but only when the SDK returns 0.
	 */
	private int playHandle = -1;

	/**
	 * Handle returned by the last login, -1 until then; it is the first argument to almost every
	 * SDK call below.
	 */
	private int loginHandle = -1;

	/**
	 * Private, so only the login path changes loginHandle.
	 */
	private void setLoginHandle(int loginHandle) {
		this.loginHandle = loginHandle;
	}

	/**
	 * Creates the instance on the first call and returns the stored one afterwards; the lock is
	 * taken only around construction, not around the null check.
	 */
	public static PersonManager getPersonManager() {
		if (personManager == null) {
			synchronized (PersonManager.class) {
				personManager = new PersonManager();
			}
		}
		return personManager;
	}

	/**
	 * 异步post结果，生命周期应该跟Application一样长
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * One-shot AsyncTask that carries a single request. As an inner class it reads and writes the
	 * enclosing singleton's loginHandle and playHandle, so each task sees the handles left by
	 * earlier tasks. An AsyncTask can be executed only once, so every do-method builds a new one.
	 */
	private class RequestTask extends AsyncTask<Void, Integer, Integer> {

		/**
		 * Request code that picks the switch case in doInBackground; it must match the concrete
		 * type of request.
		 */
		private int requestType;
		private BaseRequest request;
		/**
		 * May be null, in which case the result is computed and then dropped by deliverResult.
		 */
		private PDialogListener listener;
		/** This task's own result, so tasks running at once cannot overwrite each other's. */
		private int lastResult = 0;

		public RequestTask(int requestType, BaseRequest request, PDialogListener listener) {
			super();
			this.requestType = requestType;
			this.request = request;
			this.listener = listener;
		}

		@Override
		protected Integer doInBackground(Void... params) {
			// Maps each request code to one SDK call; the request must be the concrete type cast
			// in its case, otherwise the cast throws ClassCastException on the background thread.
			// An unknown code leaves lastResult at 0.
			switch (requestType) {
			// Login is the only case that writes loginHandle, so every other request depends on it
			// having run.
			case Constants.PROTOCOL_LOGIN_REQ:
				LoginRequest loginRequest = (LoginRequest) request;
				lastResult = loginAsync(loginRequest);
				break;

			case Constants.PROTOCOL_REAL_STREAM_REQ:
				RealStreamRequest realRequest = (RealStreamRequest) request;
				lastResult = startRealPlay(realRequest);
				break;

			// Resolves to the enclosing class's stopRealPlay, since RequestTask defines none of
			// its own; that method ignores the request.
			case Constants.PROTOCOL_STOP_REALSTREAM_REQ:
				StopRealPlayRequest stopRealRequest = (StopRealPlayRequest) request;
				lastResult = stopRealPlay(stopRealRequest);
				break;

			case Constants.PROTOCOL_FEEDBACK_REQ:
				FeedBackRequest feedBackRequest = (FeedBackRequest) request;
				lastResult = sendFeedback(feedBackRequest);
				break;

			case Constants.PROTOCOL_GET_CAMRERA_INFO_REQ:
				GetCameraInfoRequest infoRequest = (GetCameraInfoRequest) request;
				lastResult = getCameraInfo(infoRequest);
				break;
			case Constants.PROTOCOL_SWITCHCAM_REQ:
				SwitchCameraRequest cameraRequest = (SwitchCameraRequest) request;
				lastResult = switchCamera(cameraRequest);
				break;
			case REQ_LOGOUT:
				LogoutRequest logoutRequest = (LogoutRequest) request;
				lastResult = logout(logoutRequest);
				break;
			// Start and stop PTZ tasks reach this switch only through PTZ_EXECUTOR, so the two
			// cases never run at the same time.
			case Constants.PROTOCOL_START_PTZ_REQ:
				PTZControlRequest ptzStartRequest = (PTZControlRequest) request;
				lastResult = startPtz(ptzStartRequest);
				LogUtil.i("start PTZ result: " + lastResult);
				break;
			case Constants.PROTOCOL_STOP_PTZ_REQ:
				// Logged before stopPtz runs, so it prints this task's initial 0.
				LogUtil.i("stop PTZ result: " + lastResult);

				PTZControlRequest ptzStopRequest = (PTZControlRequest) request;
				lastResult = stopPtz(ptzStopRequest);
				break;
			// playback
			case Constants.PROTOCOL_START_VODPLAY_REQ:
				StartVodPlayRequest vodRequest = (StartVodPlayRequest) request;
				lastResult = startVodPlay(vodRequest);
				break;
			case Constants.PROTOCOL_STOP_VODPLAY_REQ:
				StopVodPlayRequest stopVodRequest = (StopVodPlayRequest) request;
				lastResult = stopVodPlay(stopVodRequest);
				break;
			case Constants.PROTOCOL_START_RECORD_REQ:
				StartRecordRequest startRecordRequest = (StartRecordRequest) request;
				lastResult = startRecord(startRecordRequest);
				break;
			// The stop request must be a StartRecordRequest, the same type used for starting; only
			// its play type is read.
			case Constants.PROTOCOL_STOP_RECORD_REQ:
				StartRecordRequest stopRecordRequest = (StartRecordRequest) request;
				lastResult = stopRecord(stopRecordRequest);
				break;
			case Constants.PROTOCOL_SNAPSHOT_REQ:
				SnapshotRequest snapshotRequest = (SnapshotRequest) request;
				lastResult = takeSnapshot(snapshotRequest);
				break;

			case Constants.PROTOCOL_SETONLINENUM_REQ:
				SetOnlineNumRequest onlineNumRequest = (SetOnlineNumRequest) request;
				lastResult = setOnlineNum(onlineNumRequest);
				break;

			// Acts on whatever playHandle holds, which is the handle from the most recent stream
			// start of any kind.
			case Constants.PROTOCOL_SEEKVOD_REQ:
				SeekVodRequest seekVodRequest = (SeekVodRequest) request;
				lastResult = seekVodStream(seekVodRequest);
				break;

			// The literal 40971 must match the code that doSetCloud passes, because no named
			// constant links the two.
			case 40971:
				CloudSwitchRequest cloudSwitchRequest = (CloudSwitchRequest) request;
				lastResult = setCloud(cloudSwitchRequest);
				break;

			case Constants.PROTOCOL_CLOUDVODFILE_REQ:
				CloudVodFileRequest cloudVodFileRequest = (CloudVodFileRequest) request;
				lastResult = startCloudVodFile(cloudVodFileRequest);
				break;

			case Constants.PROTOCOL_CLOUDVODTIME_REQ:
				CloudVodTimeRequest cloudVodTimeRequest = (CloudVodTimeRequest) request;
				lastResult = startCloudVodTime(cloudVodTimeRequest);
				break;

			case Constants.PROTOCOL_STOPCLOUDVOD_REQ:
				StopCloudVodRequest stopCloudVodRequest = (StopCloudVodRequest) request;
				lastResult = stopCloudVodStream(stopCloudVodRequest);
				break;

			case Constants.PROTOCOL_ADDDEVICE_REQ:
				DeviceRequest addRequest = (DeviceRequest) request;
				lastResult = addUserDevice(addRequest);
				break;

			case Constants.PROTOCOL_MODIFYDEVICE_REQ:
				DeviceRequest modifyRequest = (DeviceRequest) request;
				lastResult = modifyUserDevice(modifyRequest);
				break;

			case Constants.PROTOCOL_DELDEVICE_REQ:
				DelDeviceRequest delRequest = (DelDeviceRequest) request;
				lastResult = delUserDevice(delRequest);
				break;

			// The request is passed uncast and never read, so any BaseRequest, or null, works
			// here.
			case Constants.PROTOCOL_REFRESHDEVICELIST_REQ:
				lastResult = queryDeviceList(this.request);
				break;

			case Constants.PROTOCOL_ALARMPROCESS_REQ:
				ConfirmAlarmNotifyRequest alarmNotifyRequest = (ConfirmAlarmNotifyRequest) request;
				lastResult = confirmAlarmNotify(alarmNotifyRequest);
				break;

			case Constants.PROTOCOL_ALARM_NOTIFY_REQ:
				AlarmNotifyRequest notifyRequest = (AlarmNotifyRequest) request;
				lastResult = getAlarmNotify(notifyRequest);
				break;

			// 云录像查询请求
			case Constants.PROTOCOL_CLOUDS_REQ:
				CloudStorageRequest storageRequest = (CloudStorageRequest) request;
				lastResult = getCloudVodPeriod(storageRequest);
				break;
			case Constants.PROTOCOL_ADD_SNAPSHOTTASK_REQ:
				SnapshotTaskRequest snapshotTaskRequest = (SnapshotTaskRequest) request;
				lastResult = addCapturePicTask(snapshotTaskRequest);
				break;
			case Constants.PROTOCOL_DELETE_SNAPSHOTTASK_REQ:
				SnapshotTaskRequest delSnapshotTaskRequest = (SnapshotTaskRequest) request;
				lastResult = delCapturePicTask(delSnapshotTaskRequest);
				break;
			case Constants.PROTOCOL_MODIFY_SNAPSHOTTASK_REQ:
				SnapshotTaskRequest modifySnapshotTaskRequest = (SnapshotTaskRequest) request;
				lastResult = modifyCapturePicTask(modifySnapshotTaskRequest);
				break;
			case Constants.PROTOCOL_GET_SNAPSHOTTASKLIST_REQ:
				SnapshotTaskRequest getSnapshotTaskRequest = (SnapshotTaskRequest) request;
				lastResult = getCapturePicTaskList(getSnapshotTaskRequest);
				break;

			case Constants.PROTOCOL_UPLOADPICTRUE_REQ:
				UploadPictureRequest uploadPictureRequest = (UploadPictureRequest) request;
				lastResult = addCapturePicFile(uploadPictureRequest);
				break;
			case Constants.PROTOCOL_GET_PICTURELIST_REQ:
				GetAllPictureRequest getAllPictureRequest = (GetAllPictureRequest) request;
				lastResult = getCapturePicList(getAllPictureRequest);
				break;
			}
			// Holds 0 when no case matched and the SDK's return code otherwise; this value becomes
			// the argument of onPostExecute.
			return lastResult;
		}

		/**
		 * AsyncTask runs this on the main thread after doInBackground returns, so the listener of
		 * these tasks is always called there.
		 */
		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			deliverResult(result);
		}

		protected void deliverResult(Integer result) {
			if (listener != null) {
				listener.onPostExecute(result);
			}
		}

		/**
		 * 查询设备列表
		 * 
		 * @param request
		 * @return
		 */
		private int queryDeviceList(BaseRequest request) {
			// Reads only loginHandle, and the request argument is unused; the int returned is all
			// that reaches the listener.
			TGClientSDK sdk = TGClientSDK.getExistingInstance();
			int result = sdk.TGClient_GetDeviceList(loginHandle);
			return result;
		}

		/**
		 * 获取告警消息
		 * 
		 * @param request
		 * @return
		 */
		private int getAlarmNotify(AlarmNotifyRequest request) {
			TGClientSDK sdk = TGClientSDK.getInstance();
			// Pages through alarms by start index and limit, within the request's start and end
			// time.
			int result = sdk.TGClient_GetAlarmNotify(loginHandle, request.getStartIndex(), request.getLimit(),
					request.getStartTime(), request.getEndTime());
			return result;
		}

		/**
		 * 获取云录像录像周期
		 * 
		 * @param request
		 * @return
		 */
		private int getCloudVodPeriod(CloudStorageRequest request) {
			TGClientSDK sdk = TGClientSDK.getInstance();

			// The trailing 1 and 0 are the same for every query; only the IPC, camera and time
			// range come from the request.
			int result = sdk.TGClient_GetVodPeriod(loginHandle, request.getIpcId(), request.getCameraId(),
					request.getBeginTime(), request.getEndTime(), 1, 0);
			return result;
		}

		/**
		 * 添加截图计划任务
		 * 
		 * @param request
		 * @return
		 */
		private int addCapturePicTask(SnapshotTaskRequest request) {
			TGClientSDK sdk = TGClientSDK.getExistingInstance();
			// Schedules a task for the request's node and channel ids with its time, repeat
			// setting and name; delete and modify identify a task by task id instead.
			int result = sdk.TGClient_AddCapturePicTask(loginHandle, request.getNodeId(), request.getCid(),
					request.getTime(), request.getRepeat(), request.getName());
			return result;
		}

		/**
		 * 删除截图计划任务
		 * 
		 * @param request
		 * @return
		 */
		private int delCapturePicTask(SnapshotTaskRequest request) {
			TGClientSDK sdk = TGClientSDK.getExistingInstance();
			int result = sdk.TGClient_DelCapturePicTask(loginHandle, request.getTaskId());
			return result;
		}

		/**
		 * 修改截图计划任务
		 * 
		 * @param request
		 * @return
		 */
		private int modifyCapturePicTask(SnapshotTaskRequest request) {
			TGClientSDK sdk = TGClientSDK.getExistingInstance();
			// Changes time, repeat and name of an existing task found by task id; node and channel
			// are not passed.
			int result = sdk.TGClient_ModifyCapturePicTask(loginHandle, request.getTaskId(), request.getTime(),
					request.getRepeat(), request.getName());
			return result;
		}

		/**
		 * 查询相册定时计划列表
		 * 
		 * @param request
		 * @return
		 */
		private int getCapturePicTaskList(SnapshotTaskRequest request) {
			TGClientSDK sdk = TGClientSDK.getExistingInstance();
			int result = sdk.TGClient_GetCapturePicTaskList(loginHandle, request.getNodeId(), request.getCid());
			return result;
		}

		/**
		 * 上传图片文件到服务器
		 * 
		 * @param request
		 * @return
		 */
		private int addCapturePicFile(UploadPictureRequest request) {
			TGClientSDK sdk = TGClientSDK.getExistingInstance();
			// Sends the file named in the request for the given node and channel.
			int result = sdk.TGClient_AddCapturePicFile(loginHandle, request.getNodeId(), request.getCid(),
					request.getFilename());
			return result;
		}

		/**
		 * 获取全部图片文件列表
		 * 
		 * @param request
		 * @return
		 */
		private int getCapturePicList(GetAllPictureRequest request) {
			TGClientSDK sdk = TGClientSDK.getExistingInstance();
			// Filters the stored picture list by node, channel, start and end time, and type.
			int result = sdk.TGClient_GetCapturePicFileList(loginHandle, request.getNodeId(), request.getCid(),
					request.getStartTime(), request.getEndTime(), request.getType());
			return result;
		}

		/**
		 * 确认告警
		 * 
		 * @param request
		 * @return
		 */
		private int confirmAlarmNotify(ConfirmAlarmNotifyRequest request) {
			TGClientSDK sdk = TGClientSDK.getExistingInstance();
			// Acts on a single alarm message, picked by its msgId.
			int result = sdk.TGClient_ConfirmAlarmNotify(loginHandle, request.getMsgId());
			return result;
		}

		/**
		 * 删除设备
		 *
		 * @param request
		 * @return
		 */
		private int delUserDevice(DelDeviceRequest request) {
			TGClientSDK sdk = TGClientSDK.getExistingInstance();
			// Picks the device by node and channel id only.
			int result = sdk.TGClient_DelUserDevice(loginHandle, request.getNodeId(), request.getChnId());
			return result;
		}

		/**
		 * 增加设备
		 *
		 * @param request
		 * @return
		 */
		private int addUserDevice(DeviceRequest request) {
			TGClientSDK sdk = TGClientSDK.getExistingInstance();
			// Passes node, channel, serial number and name from the request.
			int result = sdk.TGClient_AddUserDevice(loginHandle, request.getNodeId(), request.getChnId(),
					request.getSerrialNum(), request.getDeviceName());
			return result;
		}

		/**
		 * 修改设备名字
		 *
		 * @param request
		 * @return
		 */
		private int modifyUserDevice(DeviceRequest request) {
			TGClientSDK sdk = TGClientSDK.getExistingInstance();
			// Only the name is sent as the new value; node and channel pick the device.
			int result = sdk.TGClient_ModifyUserDevice(loginHandle, request.getNodeId(), request.getChnId(),
					request.getDeviceName());
			return result;
		}

		/**
		 * 开启 云服务
		 *
		 * @param switchRequest
		 * @return
		 */
		private int setCloud(CloudSwitchRequest switchRequest) {
			TGClientSDK sdk = TGClientSDK.getInstance();
			// Reads the switcher's type, so the request must carry a non-null switcher; the third
			// argument is always 1.
			int result = sdk.TGClient_SetCloud(loginHandle, switchRequest.getIpcId(), 1,
					switchRequest.getSwitcher().getType());
			return result;
		}

		/**
		 * 开启云文件流
		 *
		 * @param request
		 * @return
		 */
		private int startCloudVodFile(CloudVodFileRequest request) {
			TGClientSDK sdk = TGClientSDK.getInstance();
			// Passes the request's window, decode, YUV and notify callbacks and its context
			// straight to the SDK.
			int result = sdk.TGClient_StartCloudVodFileStream(loginHandle, request.getIpcId(), request.getFileId(),
					request.getHwnd(), request.getDecCB(), request.getYuvCB(), request.getNofityCB(),
					request.getContext());

			// Both cloud streams store their handle, so stopCloudVodStream stops the latest one.
			playHandle = result;
			return result;
		}

		/**
		 * 开始云录像
		 *
		 * @param request
		 * @return
		 */
		private int startCloudVodTime(CloudVodTimeRequest request) {
			TGClientSDK sdk = TGClientSDK.getInstance();
			int result = sdk.TGClient_StartCloudVodTimeStream(loginHandle, request.getIpcId(), request.getStartTime(),
					request.getEndTime(), request.getHwnd(), request.getDecCB(), request.getYuvCB(),
					request.getNofityCB(), request.getContext());
			playHandle = result;
			return result;
		}

		/**
		 * Stops the stream at playHandle but leaves the field unchanged, so it still holds the
		 * stopped handle until the next start; the request is not read.
		 */
		private int stopCloudVodStream(StopCloudVodRequest request) {
			TGClientSDK sdk = TGClientSDK.getInstance();
			int result = sdk.TGClient_StopCloudVodStream(loginHandle, playHandle);
			return result;
		}

		/**
		 * 拖动
		 * 
		 * @param request
		 * @return
		 */
		private int seekVodStream(SeekVodRequest request) {
			TGClientSDK sdk = TGClientSDK.getInstance();
			// Passes seek time, file percent, file position and file time together, all taken from
			// the request.
			int result = sdk.TGClient_SeekVodStream(loginHandle, playHandle, request.getSeekTime(),
					request.getFilePercent(), request.getFilePos(), request.getFileTime());
			return result;
		}

		/**
		 * 设置在线人数
		 * 
		 * @param request
		 * @return
		 */
		private int setOnlineNum(SetOnlineNumRequest request) {
			TGClientSDK sdk = TGClientSDK.getInstance();
			// Sends the count from the request along with the current login handle.
			int result = sdk.TGClient_SetOnlineNum(loginHandle, request.getOnlineNum());
			return result;
		}

		/**
		 * 截图
		 * 
		 * @param request
		 * @return
		 */
		private int takeSnapshot(SnapshotRequest request) {
			TGClientSDK sdk = TGClientSDK.getInstance();
			// Captures from the stream at playHandle into the request's full file name, passing
			// the request's play type through.
			int result = sdk.TGClient_Snapshot(loginHandle, playHandle, request.getFullFileName(),
					request.getPlayType());
			return result;
		}

		/**
		 * 开启录制
		 * 
		 * @param request
		 * @return
		 */
		private int startRecord(StartRecordRequest request) {
			TGClientSDK sdk = TGClientSDK.getExistingInstance();
			// Records the stream at playHandle into the request's file, so a stream must already
			// have been started.
			int result = sdk.TGClient_StartRecord(loginHandle, playHandle, request.getFullFileName(),
					request.getPlayType());
			return result;
		}

		private int stopRecord(StartRecordRequest request) {
			TGClientSDK sdk = TGClientSDK.getInstance();
			// Stops recording on playHandle; the request's file name is not read here.
			int result = sdk.TGClient_StopRecord(loginHandle, playHandle, request.getPlayType());
			return result;
		}

		/**
		 * 停止云台
		 * 
		 * @param request
		 * @return
		 */
		private int stopPtz(PTZControlRequest request) {
			TGClientSDK sdk = TGClientSDK.getInstance();
			// PTZ calls never read playHandle; node, channel and command all come from the
			// request.
			int result = sdk.TGClient_StopPTZ(loginHandle, request.getNodeId(), request.getChnId(), request.getCmd());
			return result;
		}

		/**
		 * 开启云台
		 * 
		 * @param request
		 * @return
		 */
		private int startPtz(PTZControlRequest request) {
			TGClientSDK sdk = TGClientSDK.getInstance();
			int result = sdk.TGClient_StartPTZ(loginHandle, request.getNodeId(), request.getChnId(), request.getCmd());
			return result;
		}

		private int stopVodPlay(StopVodPlayRequest request) {
			TGClientSDK sdk = TGClientSDK.getInstance();
			// The SDK is given the current handle before it is cleared.
			int result = sdk.TGClient_StopVodPlay(loginHandle, playHandle);
			// Reset to -1 whatever the SDK returned, so a failed stop leaves no handle for a
			// second stop call.
			setPlayHandle(-1);
			return result;
		}

		private int startVodPlay(StartVodPlayRequest request) {
			TGClientSDK sdk = TGClientSDK.getInstance();

			// The returned handle replaces playHandle, overwriting any live or cloud handle stored
			// before.
			int result = sdk.TGClient_StartVodPlay(loginHandle, request.getLlIpcId(), request.getChnID(),
					request.getStartTime(), request.getEndTime(), request.getRecordType(), request.getDecCB(),
					request.getYuvCB(), request.getNofityCB(), request.getContext());
			setPlayHandle(result);
			return result;
		}

		/**
		 * 登出
		 * 
		 * @param request
		 * @return
		 */
		private int logout(LogoutRequest request) {
			TGClientSDK sdk = TGClientSDK.getInstance();
			// loginHandle keeps its value after logout; only the next login replaces it.
			int result = sdk.TGClient_Logout(loginHandle);
			return result;
		}

		/**
		 * 切换到设备
		 * 
		 * @param request
		 * @return
		 */
		private int switchCamera(SwitchCameraRequest request) {
			TGClientSDK sdk = TGClientSDK.getInstance();
			// Passes the request's turn-off flag and IPC id together with loginHandle.
			int result = sdk.TGClient_SwitchCamer(loginHandle, request.getnTurnOff(), request.getIpcId());
			return result;
		}

		/**
		 * 查询设备信息
		 * 
		 * @param request
		 * @return
		 */
		private int getCameraInfo(GetCameraInfoRequest request) {
			TGClientSDK sdk = TGClientSDK.getInstance();
			// Ignores the request and passes fixed arguments, so every call sends the same query.
			int result = sdk.TGClient_GetCamerInfo(loginHandle, 0, -1, "");
			return result;
		}

		/**
		 * 反馈
		 * 
		 * @param feedBackRequest
		 * @return
		 */
		private int sendFeedback(FeedBackRequest feedBackRequest) {
			TGClientSDK sdk = TGClientSDK.getInstance();
			// Sends the request's time, software version, feedback type and content strings with
			// loginHandle.
			int result = sdk.TGClient_FeedBack(loginHandle, feedBackRequest.getSzTime(),
					feedBackRequest.getSzSoftVersion(), feedBackRequest.getSzBackType(),
					feedBackRequest.getSzContent());
			return result;
		}

		/**
		 * Starts the SDK's asynchronous login and stores its return value as loginHandle without
		 * checking it; the request's callback is handed to the SDK. The log line shows server,
		 * port and user but not the password.
		 */
		public int loginAsync(LoginRequest loginRequest) {
			TGClientSDK sdk = TGClientSDK.getInstance();
			int result = sdk.TGClient_AsyncLogin(loginRequest.getServerIP(), loginRequest.getServerPort(),
					loginRequest.getUser(), loginRequest.getPwd(), loginRequest.getNodeID(), loginRequest.getCallback(),
					loginRequest.getLoginType());
			LogUtil.d(String.format(Locale.getDefault(), "IP==>%s PORT==>%d user==>%s",
					loginRequest.getServerIP(), loginRequest.getServerPort(), loginRequest.getUser()));
			setLoginHandle(result);
			return result;
		}

		/**
		 * Takes the login handle from the request instead of from loginHandle, so the request must
		 * carry a valid one.
		 */
		public int startRealPlay(final RealStreamRequest realStreamRequest) {
			Locale locale = Locale.getDefault();
			LogUtil.d("NetTask", String.format(locale, "请求直播流==>%s", Thread.currentThread().getName()));
			final int result = TGClientSDK.getInstance().TGClient_StartRealPlay(realStreamRequest.getLoginHandle(),
					realStreamRequest.getIpcNid(), realStreamRequest.getChanleId(), realStreamRequest.getDecCallback(),
					realStreamRequest.getYucCallback(), realStreamRequest.getNofityCB(),
					realStreamRequest.getContext());
			// Stores the new handle so that later stop, snapshot and record calls act on this live
			// stream.
			setPlayHandle(result);
			LogUtil.d("NetTask",
					String.format(locale, "请求直播流==>%s 请求句柄==>%d", Thread.currentThread().getName(), result));
			return result;
		}

	}

	/**
	 * Serves RequestTask's live-stop case. It ignores its argument and stops the stream at
	 * playHandle. It sets the handle to 0 only when the SDK returns 0, so a failed stop leaves the
	 * handle for the next stop call.
	 */
	private int stopRealPlay(StopRealPlayRequest realStreamRequest) {
		int result = TGClientSDK.getInstance().TGClient_StopRealPlay(loginHandle, playHandle);
		LogUtil.e("NetTask", String.format(Locale.getDefault(), "停止播放==>%d 结果==>%d", playHandle, result));
		if (result == 0) {
			playHandle = 0;
		}
		return result;
	}

	/**
	 * 请求获取告警列表
	 * 
	 * @param request
	 * @param listener
	 */
	public void doGetAlarmList(BaseRequest request, PDialogListener listener) {
		// Like most do-methods here, it uses execute(), which on API 11 and later runs tasks one
		// at a time in submission order, so a slow SDK call delays every request queued after it.
		new RequestTask(Constants.PROTOCOL_ALARM_NOTIFY_REQ, request, listener).execute();
	}

	/**
	 * Uses the private REQ_LOGOUT code; logout does not read the request.
	 */
	public void doLogout(BaseRequest request, PDialogListener listener) {
		RequestTask task = new RequestTask(REQ_LOGOUT, request, listener);
		task.execute();
	}

	/**
	 * Because execute() tasks run one after another, requests queued after this one read the
	 * handle that it stores.
	 */
	public void doLogin(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_LOGIN_REQ, request, listener).execute();
	}

	@TargetApi(11)
	public void doStartPTZControl(BaseRequest request, PDialogListener listener) {

		// PTZ start and stop use their own serial executor so they are not queued behind a
		// long-running task on the AsyncTask one, and a stop always runs after its start.
		new RequestTask(Constants.PROTOCOL_START_PTZ_REQ, request, listener).executeOnExecutor(PTZ_EXECUTOR);
	}

	@TargetApi(11)
	public void doStopPTZControl(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_STOP_PTZ_REQ, request, listener)
				.executeOnExecutor(PTZ_EXECUTOR);
	}

	public void doStartVodPlay(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_START_VODPLAY_REQ, request, listener).execute();
	}

	public void doStopVodPlay(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_STOP_VODPLAY_REQ, request, listener).execute();
	}

	/**
	 * Starts a new plain Thread on every call and keeps only the newest one in realPlayThread; an
	 * earlier thread that is still running is not stopped here.
	 */
	public void doPlayRealStream(BaseRequest request, PDialogListener listener) {
		realPlayThread = new RealPlayThread(Constants.PROTOCOL_REAL_STREAM_REQ, request, listener);
		realPlayThread.start();
	}

	public void doStopRealStream(BaseRequest request, PDialogListener listener) {
		// Interrupting only sets a flag; the native StartRealPlay call does not check it, so an
		// in-flight start finishes, and its thread then stops the stream it opened.
		if (realPlayThread != null && realPlayThread.isAlive() && !realPlayThread.isInterrupted()) {
			realPlayThread.interrupt();
			try {
				// Waits at most 100 ms for the start thread, so the calling thread can block for
				// up to that long.
				realPlayThread.join(100);
			} catch (InterruptedException e) {
			}
			// When the flag still reads as set, the reference is dropped; otherwise the thread is
			// kept and only the log records it.
			if (realPlayThread.isInterrupted()) {
				LogUtil.i("NetTask", "上一个请求任务未执行完，被中断成功");
				realPlayThread = null;
			} else {
				LogUtil.i("NetTask", "上一个请求任务未执行完，任务中断失败");
			}
		}
		// The stop task is queued whether or not the interrupt took effect, and it reads
		// playHandle only when it runs on the default executor.
		new RequestTask(Constants.PROTOCOL_STOP_REALSTREAM_REQ, request, listener).execute();
	}

	public void doFeedback(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_FEEDBACK_REQ, request, listener).execute();
	}

	public void doGetCameraInfo(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_GET_CAMRERA_INFO_REQ, request, listener).execute();
	}

	public void doSwitchCamera(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_SWITCHCAM_REQ, request, listener).execute();
	}

	public void doSnapshot(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_SNAPSHOT_REQ, request, listener).execute();
	}

	public void doStartRecord(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_START_RECORD_REQ, request, listener).execute();
	}

	public void doStopRecord(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_STOP_RECORD_REQ, request, listener).execute();
	}

	public void doSetOnlineNum(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_SETONLINENUM_REQ, request, listener).execute();
	}

	public void doSeekVod(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_SEEKVOD_REQ, request, listener).execute();
	}

	/**
	 * Uses the literal code that doInBackground maps to CloudSwitchRequest.
	 */
	public void doSetCloud(BaseRequest request, PDialogListener listener) {
		new RequestTask(40971, request, listener).execute();
	}

	public void doCloudVodFile(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_CLOUDVODFILE_REQ, request, listener).execute();
	}

	public void doCloudVodTime(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_CLOUDVODTIME_REQ, request, listener).execute();
	}

	public void doStopCloudVod(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_STOPCLOUDVOD_REQ, request, listener).execute();
	}

	public void doAddUserDevice(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_ADDDEVICE_REQ, request, listener).execute();
	}

	public void doModifyDeviceName(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_MODIFYDEVICE_REQ, request, listener).execute();
	}

	public void doDelUserDevice(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_DELDEVICE_REQ, request, listener).execute();
	}

	public void doRefreshDeviceList(BaseRequest request, PDialogListener listener) {
		// The request may be null, since the device-list call reads nothing from it.
		new RequestTask(Constants.PROTOCOL_REFRESHDEVICELIST_REQ, request, listener).execute();
	}

	public void doConfirmAlarmProcessed(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_ALARMPROCESS_REQ, request, listener).execute();
	}

	// 云录像查询请求
	public void doCloudStorageQuery(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_CLOUDS_REQ, request, listener).execute();
	}

	/**
	 * 添加定时截图任务
	 * 
	 * @param request
	 * @param listener
	 */
	public void doAddSnapshotTask(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_ADD_SNAPSHOTTASK_REQ, request, listener).execute();
	}

	/**
	 * 删除定时截图任务
	 * 
	 * @param request
	 * @param listener
	 */
	public void doDeleteSnapshotTask(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_DELETE_SNAPSHOTTASK_REQ, request, listener).execute();
	}

	/**
	 * 修改定时截图任务
	 * 
	 * @param request
	 * @param listener
	 */
	public void doModifySnapshotTask(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_MODIFY_SNAPSHOTTASK_REQ, request, listener).execute();
	}

	/**
	 * 查询相册定时截图任务列表
	 * 
	 * @param request
	 * @param listener
	 */
	public void doGetSnapshotTaskList(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_GET_SNAPSHOTTASKLIST_REQ, request, listener).execute();
	}

	/**
	 * 上传图片到服务器
	 * 
	 * @param request
	 * @param listener
	 */
	public void doUploadPicture(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_UPLOADPICTRUE_REQ, request, listener).execute();
	}

	/**
	 * 查询服务端存储图片列表
	 * 
	 * @param request
	 * @param listener
	 */
	public void doGetAllPicture(BaseRequest request, PDialogListener listener) {
		new RequestTask(Constants.PROTOCOL_GET_PICTURELIST_REQ, request, listener).execute();
	}

	/**
	 * Returns -1 before any login, otherwise the last value that login stored.
	 */
	public int getLoginHandle() {
		return loginHandle;
	}

	public int getPlayHandle() {
		return playHandle;
	}

	/**
	 * Public and called from both task classes; any caller that overwrites it changes which stream
	 * the next stop, seek, snapshot or record targets.
	 */
	public void setPlayHandle(int playHandle) {
		this.playHandle = playHandle;
	}

	/**
	 * Newest live-start thread, or null once doStopRealStream has seen its interrupt flag set.
	 */
	RealPlayThread realPlayThread;

	/**
	 * One worker thread, never shut down here, on which PTZ tasks run strictly in submission
	 * order.
	 */
	private static final Executor PTZ_EXECUTOR = Executors.newSingleThreadExecutor();

	/**
	 * Carries only the live-stream start and stop; other request codes fall through the switch and
	 * deliver 0.
	 */
	class RealPlayThread extends Thread {

		private int requestType;
		private BaseRequest request;
		/** This thread's own result, which PostExecuteTask delivers. */
		int lastResult = 0;

		/**
		 * Read at the end of run; when it is null, nothing is posted to the main thread.
		 */
		PDialogListener listener;

		public RealPlayThread(int requestType, BaseRequest request, PDialogListener listener) {
			super();
			this.requestType = requestType;
			this.request = request;
			this.listener = listener;
		}

		@Override
		public void run() {
			switch (requestType) {

			case Constants.PROTOCOL_REAL_STREAM_REQ:
				RealStreamRequest realRequest = (RealStreamRequest) request;
				// Calls this thread's own startRealPlay, which shadows the RequestTask one and
				// writes the shared playHandle.
				lastResult = startRealPlay(realRequest);
				// A stop asked for while the start was still running may have found no handle yet,
				// so the stream this start opened is stopped here.
				if (isInterrupted()) {
					stopRealPlay(null);
				}
				break;

			case Constants.PROTOCOL_STOP_REALSTREAM_REQ:
				StopRealPlayRequest stopRealRequest = (StopRealPlayRequest) request;
				lastResult = stopRealPlay(stopRealRequest);
				break;
			}
			// Posts through the main-looper handler, so the listener runs on the main thread even
			// though the SDK call ran on this one; the lock on handler is held only while posting.
			synchronized (handler) {
				if (listener != null) {
					handler.post(new PostExecuteTask(this));
				}
			}
		}

		/**
		 * Same body as the outer stopRealPlay; run calls this copy with a null argument, which it
		 * never reads.
		 */
		private int stopRealPlay(StopRealPlayRequest realStreamRequest) {
			int result = TGClientSDK.getInstance().TGClient_StopRealPlay(loginHandle, playHandle);
			LogUtil.e("NetTask", String.format(Locale.getDefault(), "停止播放==>%d 结果==>%d", playHandle, result));
			if (result == 0) {
				playHandle = 0;
			}
			return result;
		}

		/**
		 * Same body as RequestTask.startRealPlay, but here it runs on this thread, so the native
		 * call blocks only this thread.
		 */
		public int startRealPlay(final RealStreamRequest realStreamRequest) {
			Locale locale = Locale.getDefault();
			LogUtil.d("NetTask", String.format(locale, "请求直播流==>%s", Thread.currentThread().getName()));
			final int result = TGClientSDK.getInstance().TGClient_StartRealPlay(realStreamRequest.getLoginHandle(),
					realStreamRequest.getIpcNid(), realStreamRequest.getChanleId(), realStreamRequest.getDecCallback(),
					realStreamRequest.getYucCallback(), realStreamRequest.getNofityCB(),
					realStreamRequest.getContext());
			setPlayHandle(result);
			LogUtil.d("NetTask",
					String.format(locale, "请求直播流==>%s 请求句柄==>%d", Thread.currentThread().getName(), result));
			return result;
		}
	}
}
