package com.tg.yj.shop.activity;

import com.tg.yj.shop.adapter.CallBackInterface;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;

class CloudplayCallBack implements CallBackInterface {

	final CloudplayActivity activity;

	CloudplayCallBack(CloudplayActivity activity) {
		super();
		this.activity = activity;
	}

	public void callBack(int result) {
		switch (result) {
		// Success samples the byte counter and schedules message 3 one second later; earlier
		// pending 3s are removed so only one is queued.
		case ReturnCode.SUCCESS:
			activity.currentSpeed = ToolUtils.getTotalBytes(activity);
			activity.mHandler.removeMessages(3);
			activity.mHandler.sendEmptyMessageDelayed(3, 1000L);
			break;

		case ReturnCode.ES_NOT_EXIST:
			break;
		}
	}
}
