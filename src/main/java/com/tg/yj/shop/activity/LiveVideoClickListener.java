/*
 * Opens live video for the alarm's camera when getIPCStatus reports it online, and otherwise shows
 * a camera-offline tip. position indexes alarmList and alarmPosition goes to confirmAlarm.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.AlarmInfo;
import com.tg.yj.shop.utils.ToolUtils;

class LiveVideoClickListener implements View.OnClickListener {

	final InfoFragment.AlarmAdapter adapter;
	final int position;
	final int alarmPosition;

	LiveVideoClickListener(InfoFragment.AlarmAdapter adapter, int position, int alarmPosition) {
		this.adapter = adapter;
		this.position = position;
		this.alarmPosition = alarmPosition;
	}

	public void onClick(View v) {
		if (this.adapter.fragment.getIPCStatus(((AlarmInfo) this.adapter.fragment.alarmList
				.get(this.position)).getNid())) {
			// The alarm is confirmed before the player opens. Unlike playback, only the camera id,
			// its name and the is_live flag are passed.
			this.adapter.confirmAlarm(this.alarmPosition);
			Intent it = new Intent(this.adapter.fragment.getActivity(),
					PlayVideoActivity.class);
			// Long.parseLong throws NumberFormatException if nid is not a decimal number.
			it.putExtra("ipc_id", Long
					.parseLong(((AlarmInfo) this.adapter.fragment.alarmList
							.get(this.position)).getNid()));
			it.putExtra("ipc_name", ((AlarmInfo) this.adapter.fragment.alarmList
					.get(this.position)).getTitle());
			it.putExtra("is_live", true);
			this.adapter.fragment.startActivity(it);
		} else {
			ToolUtils.showTip(this.adapter.fragment.getActivity(),
					R.string.camera_offline);
		}
	}
}
