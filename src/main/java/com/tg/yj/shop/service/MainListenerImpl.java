/*
 * Default main-screen action handler. Only alarm queries do any work, and they are forwarded to
 * the PersonManager singleton. The refresh hooks and the cloud query have empty bodies.
 */
package com.tg.yj.shop.service;

import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.alarm.AlarmNotifyRequest;
import com.tg.yj.shop.request.CloudStorageRequest;

public class MainListenerImpl implements MainListeners {

	public void onFooterRefreshAlarmList() {
	}

	public void onHeaderRefreshCamList() {
	}

	public void onQueryAlarmRecords(AlarmNotifyRequest request, PDialogListener listener) {
		
		
		PersonManager.getPersonManager().doGetAlarmList(request, listener);
	}

	/**
	 * Empty body, so a cloud record request passed here is dropped and its dialog listener is
	 * never called.
	 */
	public void onQueryCloudRecords(CloudStorageRequest request, PDialogListener listener) {
	}

}
