/*
 * Bound Android service that owns the SDK client's lifetime. onCreate registers a connectivity
 * receiver, builds the bridge and initialises the SDK, and onDestroy destroys the SDK and
 * unregisters the receiver. Screens bind through MyBinder, register with setCallback and leave
 * with removeCallback. SDK messages reach them through a ServiceMsgCallback that reads this
 * service's bridge. A login click raises the static isUserLogin flag before delegating, so the
 * next login response is routed to the login screen.
 */
package com.tg.yj.shop.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;

import com.tg.yj.shop.adapter.LoginRequest;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.LogUtil;
import com.tg.yj.shop.utils.NetReceiver;
import com.tongguan.yuanjian.family.Utils.TGClientSDK;

public class MsgService extends Service implements LoginListeners{
	
	public static final int REQUEST_GET_CLOUD_VIDEO = 12;
	
	/**
	 * ServiceMsgCallback reads and resets both flags: isUserLogin sends the next login response to
	 * the login callback, and isRefresh sends it to a device list refresh.
	 */
	public static boolean isUserLogin = false;
	public static boolean isRefresh = false;
	
	private boolean listening = false;
	private final IBinder binder = new MyBinder();
	
	private NetReceiver netReceiver ;
	
	MsgBridge msgBridge;
	
	private TGClientSDK.MsgCallBack msgCallback = new ServiceMsgCallback(this);
	
	private MainListeners mainListeners;
	
	public MainListeners getMainActionListener() {
		
		if(mainListeners == null) {
			
			mainListeners = new MainListenerImpl();
		}
		return mainListeners;
	}
	
	public class MyBinder extends Binder {

		public MsgService getService() {
			return MsgService.this;
		}
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
	
	@Override
	public void onCreate() {
		
		super.onCreate();
		
		if(netReceiver == null) {
			netReceiver = new NetReceiver();
		}
		registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		
		msgBridge = new MsgBridge();
		
	 	TGClientSDK.getInstance().TGClient_Init();
	}
	
	@Override
	public void onDestroy() {
		
		TGClientSDK.getInstance().TGClient_Destroy();
		
		LogUtil.d("服务已停止");
		if (netReceiver != null) {
			unregisterReceiver(netReceiver);
		}
		super.onDestroy();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		// START_STICKY asks Android to recreate the service after the system kills it.
		return START_STICKY;
	}
	
	public void removeCallback(BaseCallback callback) {
		
		// Clears the callback only while it is still the given one, so a newer screen keeps its own.
		if (msgBridge.getCallback() == callback) {
			msgBridge.setCallback(null);
		}
	}
	
	public void setCallback(BaseCallback callback) {
		
		// Covers calls that arrive before onCreate has built the bridge.
		if(msgBridge == null) {
			
			msgBridge = new MsgBridge();
		}
		
		msgBridge.setCallback(callback);
	}

	@Override
	public void onLoginClick(LoginRequest request,final  PDialogListener listener) {
		
		 isUserLogin = true;
		 
		 // The request carries this service's message callback, so the SDK response comes back
		 // through ServiceMsgCallback.
		 request.setCallback(msgCallback);
		 
		 PersonManager.getPersonManager().doLogin(request, listener);
	}
}
