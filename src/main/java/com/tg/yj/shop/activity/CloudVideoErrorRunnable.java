/*
 * Posted on error: it closes the progress dialog, then has ToolUtils.getErrorInfo report the error
 * code against the activity.
 */
package com.tg.yj.shop.activity;

import com.tg.yj.shop.utils.ToolUtils;

class CloudVideoErrorRunnable implements Runnable {

	final CloudVideoCallback callback;
	final int errorCode;

	CloudVideoErrorRunnable(CloudVideoCallback callback, int errorCode) {
		this.callback = callback;
		this.errorCode = errorCode;
	}

	public void run() {
		callback.activity.dismissDialog();
		ToolUtils.getErrorInfo(callback.activity, errorCode);
	}
}
