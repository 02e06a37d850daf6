package com.tg.yj.shop.activity;

import com.tg.yj.shop.adapter.CallBackInterface;
import com.tg.yj.shop.utils.ToolUtils;

class CloudplayCallBack implements CallBackInterface {

	final CloudplayActivity activity;

	CloudplayCallBack(CloudplayActivity activity) {
		super();
		this.activity = activity;
	}

	public void callBack(int speed) {
		switch (speed) {
		// Speed 0 samples the byte counter and schedules message 3 one second later; earlier
		// pending 3s are removed so only one is queued.
		case 0:
			activity.currentSpeed = ToolUtils.getTotalBytes(activity);
			activity.mHandler.removeMessages(3);
			activity.mHandler.sendEmptyMessageDelayed(3, 1000L);
			break;

		case -7:
			break;
		}
	}
}
