/*
 * Runs each device and alarm request on an AsyncTask. A public method builds a task with its type
 * code, request and listener and starts it; the background step casts the request by type and
 * calls the matching native method, and the completion step passes the int result to the listener
 * on the main thread. Each call gets a new task, so results of separate requests never mix.
 * getIPCManager returns one shared manager, created on first use.
 */
package com.tg.yj.shop.ipc;

import android.os.AsyncTask;

import com.tg.yj.shop.adapter.BaseRequest;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.alarm.GetAlarmListRequest;
import com.tg.yj.shop.alarm.SetAlarmStatusRequest;
import com.tg.yj.shop.utils.FfmpegJni;

/**
 * @ClassName: IPCManager
 * @Description: IPC网络层相关接口管理类
 * 思想：所有方法中，如果使用AsyncTask，需要有个变量保存后台执行结果，
 * 以便后台任务完成后，将结果回调给PDialogListener的onPostExecute方法
 * 
 */
public class IPCManager {

	private static IPCManager instance = null;

	/**
	 * Creates the manager on first call and returns that same one afterward.
	 */
	public static IPCManager getIPCManager() {
		if (instance == null) {
			instance = new IPCManager();
		}
		return instance;
	}

	/**
	 * 发送wifi数据给ipc
	 * 
	 * @param request
	 */
	public void ipcWifiInfoRequest(IPCWifiInfoRequest request,
			PDialogListener listener) {
		new IpcRequestTask(IPCConstants.IPC_WIFI_INFO, request, listener)
				.execute();
	}

	/**
	 * Passes no request object; its branch uses only the fixed service host and port.
	 */
	public void ipcIdentifyIilegalRequest(PDialogListener listener) {
		new IpcRequestTask(IPCConstants.IPC_IILEGAL, null, listener).execute();
	}

	/**
	 * IPC注册判定
	 * 
	 * @param request
	 */
	public void ipcRegisterRequest(IPCRegisterRequest request,
			PDialogListener listener) {
		new IpcRequestTask(IPCConstants.IPC_REGISTER, request, listener)
				.execute();
	}

	/**
	 * IPC登录判决
	 */
	public void ipcLoginRequest(IPCRegisterRequest request,
			PDialogListener listener) {
		new IpcRequestTask(IPCConstants.IPC_LOGIN, request, listener).execute();
	}
	
	/**
	 * 获取告警列表
	 * @param request
	 * @param listener
	 */
	public void getAlarmList(GetAlarmListRequest request,PDialogListener listener) {
		new IpcRequestTask(IPCConstants.ALARM_LIST, request, listener)
		.execute();
	}
	
	/**
	 * 设置安防状态
	 * @param request
	 * @param listener
	 */
	public void setAlarmStatus(SetAlarmStatusRequest request,PDialogListener listener){
		new IpcRequestTask(IPCConstants.ALARM_STATUS, request, listener)
		.execute();
	}

	/**
	 * IPC通讯请求异步线程
	 * 
	 */
	private class IpcRequestTask extends AsyncTask<Void, Void, Void> {
		/**
		 * One of the IPCConstants type codes; it picks the branch in runInBackground.
		 */
		private int requestType;
		/**
		 * May be null, as for the IPC_IILEGAL task, whose branch never reads it.
		 */
		private BaseRequest request;
		/**
		 * May be null, in which case the result is dropped.
		 */
		private PDialogListener listener;
		/**
		 * Each task keeps its own result, so its completion reports its own request's value.
		 */
		private int lastResult = 0;

		public IpcRequestTask(int type, BaseRequest request, PDialogListener listener) {
			requestType = type;
			this.request = request;
			this.listener = listener;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		/**
		 * Runs on the worker thread; each branch blocks on its native call and stores the int it
		 * returns for the completion step.
		 */
		protected Void runInBackground(Void... params) {
			// The request is cast by type, so a request of another class throws ClassCastException
			// here. An unknown type leaves lastResult at 0.
			switch (requestType) {
			case IPCConstants.IPC_WIFI_INFO:
				IPCWifiInfoRequest wifiInfoRequest = (IPCWifiInfoRequest) request;
				lastResult = FfmpegJni
						.getffmpegJni()
						.ipcIdentifyWifiinfoReq(IPCConstants.IPC_IP_ADDR,
								IPCConstants.IPC_PORT,
								wifiInfoRequest.getSsid(),
								wifiInfoRequest.getPwd());
				break;
			case IPCConstants.IPC_IILEGAL:
				lastResult = FfmpegJni
						.getffmpegJni()
						.ipcIdentifyIilegalReq(
								IPCConstants.IPC_SERVICE_IP,
								IPCConstants.IPC_SERVICE_PORT);
				break;
			case IPCConstants.IPC_REGISTER:
				IPCRegisterRequest registerRequest = (IPCRegisterRequest) request;
				lastResult = FfmpegJni.getffmpegJni().ipcIdentifyRegisterReq(
						registerRequest.getUserid(),
						registerRequest.getPwd(), registerRequest.getCamName());
				break;
			case IPCConstants.IPC_LOGIN:
				IPCRegisterRequest bindcameraRequest = (IPCRegisterRequest) request;
				lastResult = FfmpegJni.getffmpegJni().ipcIdentifyBindCamReq(
						bindcameraRequest.getUserid(),
						bindcameraRequest.getPwd(), bindcameraRequest.getCamName());
				break;
			// The user name, paging values and time range pass through unchanged from the request.
			case IPCConstants.ALARM_LIST:
				GetAlarmListRequest alarmListRequest = (GetAlarmListRequest) request;
				lastResult = FfmpegJni.getffmpegJni().getAlarmmsgReq(
						IPCConstants.ALARM_SERVICE_IP, 
						IPCConstants.ALARM_SERVICE_PORT, 
						alarmListRequest.getUsername(), 
						alarmListRequest.getIndex(),
						alarmListRequest.getTotal(), 
						alarmListRequest.getStart_time(), 
						alarmListRequest.getEnd_time()
						);
				break;
			case IPCConstants.ALARM_STATUS:
				SetAlarmStatusRequest alarmStatusRequest = (SetAlarmStatusRequest) request;
				lastResult = FfmpegJni.getffmpegJni().setStatusmsgReq(alarmStatusRequest.getId());
				break;
			default:
				break;
			}
			return null;
		}

		/**
		 * Runs on the main thread after the background step finishes, so listener code may touch
		 * views.
		 */
		protected void deliverResult(Void result) {
			super.onPostExecute(result);
			if (listener != null) {
				listener.onPostExecute(lastResult);
			}
		}

		/**
		 * The AsyncTask callbacks only forward to runInBackground and deliverResult, which hold
		 * the work.
		 */
		@Override
		protected Void doInBackground(Void... params) {
			return runInBackground(params);
		}

		@Override
		protected void onPostExecute(Void result) {
			deliverResult(result);
		}
	}
}
