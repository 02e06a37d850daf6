/*
 * Save handler for the snapshot task screen. It builds a SnapshotTaskRequest from the form and
 * sends it through PersonManager, as an add when the activity's type is 0 and as a modify
 * otherwise. The result goes to SnapshotAddResultListener or SnapshotModifyResultListener, which
 * close the screen on success.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.tg.yj.shop.request.SnapshotTaskRequest;
import com.tg.yj.shop.service.PersonManager;
import com.tg.yj.shop.utils.LogUtil;

class SnapshotSaveClickListener implements OnClickListener {
	final SnapshotTaskActivity activity;
	
	SnapshotSaveClickListener(SnapshotTaskActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		String repeat = activity.getRepeatString();
		// Each wheel's current index is used directly as the hour, minute or second value and is
		// zero-padded to two digits. Indexes 9, 5 and 0 give "09:05:00".
		String time = String.format("%02d", activity.hourWheel.getCurrentItem()) + ":"
				+ String.format("%02d", activity.minuteWheel.getCurrentItem()) + ":"
				+ String.format("%02d", activity.secondWheel.getCurrentItem());
		LogUtil.i("aaaaa repeat: " + repeat);
		LogUtil.i("aaaaaaa time: " + time);
		if (activity.type == 0) {
			// 添加定时截屏任务
			SnapshotTaskRequest request = new SnapshotTaskRequest();
			request.setNodeId(activity.ipcId);
			request.setCid(activity.channelId);
			request.setName(activity.taskName.getText().toString());
			request.setRepeat(repeat);
			request.setTime(time);
			PersonManager.getPersonManager().doAddSnapshotTask(request, new SnapshotAddResultListener(this, activity));
		} else {
			// 修改定时截屏任务
			SnapshotTaskRequest request = new SnapshotTaskRequest();
			// A modify request also carries the existing taskId; its other fields match the add
			// request.
			request.setTaskId(activity.taskId);
			request.setNodeId(activity.ipcId);
			request.setCid(activity.channelId);
			request.setName(activity.taskName.getText().toString());
			request.setRepeat(repeat);
			request.setTime(time);
			PersonManager.getPersonManager().doModifySnapshotTask(request, new SnapshotModifyResultListener(this, activity));
		}
	}
}
