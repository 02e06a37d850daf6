package com.tg.yj.shop.activity;

import com.tg.yj.shop.utils.ToolUtils;

/**
 * Closes loading and shows the message for a login error code.
 */
class LoginErrorTask implements Runnable {
	
	final LoginResultCallback wrapper;
	
	final int errorCode;
	
	LoginErrorTask(LoginResultCallback wrapper, int code){
		this.wrapper = wrapper;
		this.errorCode = code;
	}
	
	public void run() {
		this.wrapper.activity.dismissDialog();
		ToolUtils.getErrorInfo(this.wrapper.activity, this.errorCode);
	}
}
