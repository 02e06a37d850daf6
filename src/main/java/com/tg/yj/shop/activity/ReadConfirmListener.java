/*
 * Handles the reply to an alarm read-confirmation. The base PDialogListener handling runs first,
 * then the alarm at the stored position is marked read.
 */
package com.tg.yj.shop.activity;

import com.tg.yj.shop.adapter.AlarmInfo;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.LogUtil;
import com.tg.yj.shop.utils.ReturnCode;

class ReadConfirmListener extends PDialogListener {

	final InfoFragment.AlarmAdapter adapter;
	final int position;

	ReadConfirmListener(InfoFragment.AlarmAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onPostExecute(int code) {
		super.onPostExecute(code);
		// Only success marks the alarm read; other codes leave it unread.
		if (code == ReturnCode.SUCCESS) {
			LogUtil.i("消息处理发送确认成功");
			((AlarmInfo) this.adapter.fragment.alarmList.get(this.position)).setRead(true);
			// The list is redrawn so the row shows its new read state.
			this.adapter.notifyDataSetChanged();
		}
	}
}
