package com.tg.yj.shop.activity;

import com.tg.yj.shop.utils.ToolUtils;

class CloudVideoErrorRunnable implements Runnable {

	final CloudVideoCallback callback;
	final int errorCode;

	CloudVideoErrorRunnable(CloudVideoCallback ccv, int i) {
		callback = ccv;
		errorCode = i;
	}

	public void run() {
		// The dialog is dismissed before the error is shown, so the tip is not hidden behind it.
		callback.activity.dismissDialog();
		ToolUtils.getErrorInfo(callback.activity, errorCode);
	}
}
