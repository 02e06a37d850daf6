/*
 * Requests one page of alarms for the fragment's current time window, starting at its pageIndex,
 * and passes no listener (null) to doGetAlarmList.
 */
package com.tg.yj.shop.activity;

import android.util.Log;

import com.tg.yj.shop.alarm.AlarmListUtils;
import com.tg.yj.shop.alarm.AlarmNotifyRequest;
import com.tg.yj.shop.service.PersonManager;

class AlarmRequestTask implements Runnable {

	final InfoFragment fragment;

	AlarmRequestTask(InfoFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		AlarmListUtils.getAlarmListUtils();
		AlarmNotifyRequest alarmNotifyRequest = new AlarmNotifyRequest();
		Log.i("aaaaaaaaaa ", "aaaaaaaaa  alarmIndex" + this.fragment.pageIndex);
		int pageSize = 8259;
		alarmNotifyRequest.setStartIndex(this.fragment.pageIndex);
		// The start index comes from the fragment's pageIndex and the limit from the fixed
		// pageSize, so repeated runs with an unchanged pageIndex ask for the same page.
		alarmNotifyRequest.setLimit(pageSize);
		alarmNotifyRequest
				.setStartTime(InfoFragment.startTime);
		// startTime and endTime are static on InfoFragment, so every instance queries with the
		// same window.
		alarmNotifyRequest.setEndTime(InfoFragment.endTime);
		// isLoadMore is set before the request so an error can finish the footer refresh.
		this.fragment.isLoadMore = true;
		PersonManager.getPersonManager().doGetAlarmList(
				alarmNotifyRequest, null);
	}
}
