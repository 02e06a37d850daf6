/*
 * Posted by LoginResultCallback after a failed login. It closes the loading dialog, then shows the
 * message for the error code.
 */
package com.tg.yj.shop.activity;

import com.tg.yj.shop.utils.ToolUtils;

class LoginErrorTask implements Runnable {
	
	final LoginResultCallback callback;
	
	final int errorCode;
	
	LoginErrorTask(LoginResultCallback callback, int code){
		this.callback = callback;
		this.errorCode = code;
	}
	
	public void run() {
		this.callback.activity.dismissDialog();
		ToolUtils.getErrorInfo(this.callback.activity, this.errorCode);
	}
}
