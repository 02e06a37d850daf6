package com.tg.yj.shop.activity;

import android.widget.CompoundButton;

import com.tg.yj.shop.adapter.AlarmInfo;

/**
 * Stores the checkbox state on the alarm at this position and tells the host the checked count.
 */
class AlarmCheckListener implements CompoundButton.OnCheckedChangeListener {

	final InfoFragment.AlarmAdapter adapter;
	final int position;

	AlarmCheckListener(InfoFragment.AlarmAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		AlarmInfo alarm = (AlarmInfo) this.adapter.fragment.alarmList.get(this.position);
		// A row redrawn with its alarm's own state changes nothing and tells the host nothing.
		if (alarm.isCheck() == isChecked) {
			return;
		}
		alarm.setCheck(isChecked);
		int checked = 0;
		for (Object item : this.adapter.fragment.alarmList) {
			if (((AlarmInfo) item).isCheck()) {
				checked++;
			}
		}
		// The host opens the edit bar on a check and shows the count.
		this.adapter.fragment.actAction.onCheckedChanged(buttonView, isChecked, checked);
	}
}
