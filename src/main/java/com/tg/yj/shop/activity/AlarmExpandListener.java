/*
 * Expands or collapses one alarm row. The new state is saved on the alarm at the stored list index
 * and applied to that row's operation panel.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.tg.yj.shop.adapter.AlarmInfo;

class AlarmExpandListener implements CompoundButton.OnCheckedChangeListener {
	final InfoFragment.AlarmAdapter adapter;
	final int position;
	final InfoFragment.AlarmAdapter.AlarmViewHolder holder;

	AlarmExpandListener(InfoFragment.AlarmAdapter adapter, int position, InfoFragment.AlarmAdapter.AlarmViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	public void onCheckedChanged(CompoundButton buttonView,
			boolean isExpand) {
		((AlarmInfo) this.adapter.fragment.alarmList.get(this.position)).setExpand(isExpand);
		// GONE, unlike INVISIBLE, takes the panel out of layout, so a collapsed row keeps no space
		// for it.
		if (isExpand)
			this.holder.operationLayout.setVisibility(View.VISIBLE);
		else
			this.holder.operationLayout.setVisibility(View.GONE);
	}
}
