package com.tg.yj.shop.activity;

import android.widget.CompoundButton;

import com.tg.yj.shop.adapter.AlarmInfo;

/**
 * Stores the checkbox state on the alarm at this position.
 */
class AlarmCheckListener implements CompoundButton.OnCheckedChangeListener {

	final InfoFragment.AlarmAdapter adapter;
	final int position;

	AlarmCheckListener(InfoFragment.AlarmAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		((AlarmInfo) this.adapter.fragment.alarmList.get(this.position)).setCheck(isChecked);
	}
}
