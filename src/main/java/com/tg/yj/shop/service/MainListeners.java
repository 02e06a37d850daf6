/*
 * Actions the main screen can trigger: alarm and cloud record queries, each with a dialog
 * listener, plus refresh hooks for the alarm list and the camera list.
 */
package com.tg.yj.shop.service;

import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.alarm.AlarmNotifyRequest;
import com.tg.yj.shop.request.CloudStorageRequest;

public interface MainListeners {

	public void onQueryAlarmRecords(AlarmNotifyRequest request, PDialogListener listener);
	public void onQueryCloudRecords(CloudStorageRequest request, PDialogListener listener);
	public void onFooterRefreshAlarmList();
	public void onHeaderRefreshCamList();

}
