/*
 * Opens playback for one alarm when its camera is online and otherwise shows a camera-offline tip.
 * position indexes the fragment's alarmList, while alarmPosition is passed to confirmAlarm and
 * forwarded as the "alarm_position" extra.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.AlarmInfo;
import com.tg.yj.shop.utils.ToolUtils;

class BackplayClickListener implements View.OnClickListener {

	final InfoFragment.AlarmAdapter adapter;
	final int position;
	final int alarmPosition;

	BackplayClickListener(InfoFragment.AlarmAdapter adapter, int position, int alarmPosition) {
		this.adapter = adapter;
		this.position = position;
		this.alarmPosition = alarmPosition;
	}

	public void onClick(View v) {
		if (this.adapter.fragment.getIPCStatus(((AlarmInfo) this.adapter.fragment.alarmList
				.get(this.position)).getNid())) {
			// confirmAlarm runs before the intent is built, so the alarm is confirmed on every tap
			// while its camera is online.
			this.adapter.confirmAlarm(this.alarmPosition);
			Intent it = new Intent(this.adapter.fragment.getActivity(),
					BackplayActivity.class);
			it.putExtra("alarm_position", this.alarmPosition);
			// Long.parseLong throws NumberFormatException if the alarm's nid is not a decimal
			// number, even though getIPCStatus has already accepted the same nid as a string.
			it.putExtra("ipc_id", Long
					.parseLong(((AlarmInfo) this.adapter.fragment.alarmList
							.get(this.position)).getNid()));
			it.putExtra("ipc_name", ((AlarmInfo) this.adapter.fragment.alarmList
					.get(this.position)).getTitle());
			it.putExtra("ipc_cid", ((AlarmInfo) this.adapter.fragment.alarmList
					.get(this.position)).getCid());
			it.putExtra("time", ((AlarmInfo) this.adapter.fragment.alarmList
					.get(this.position)).getTime());
			this.adapter.fragment.startActivity(it);
		} else {
			ToolUtils.showTip(this.adapter.fragment.getActivity(),
					R.string.camera_offline);
		}
	}
}
