/*
 * Root listener type whose one method passes a numeric error code to the registered screen.
 */
package com.tg.yj.shop.service;

public interface BaseCallback {
	
	//TODO 考虑下如何添加统一的错误码说明类，用于记录所有错误码的含义
	public void onError(int errorID);
}
