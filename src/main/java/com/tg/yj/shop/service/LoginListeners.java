package com.tg.yj.shop.service;

import com.tg.yj.shop.adapter.LoginRequest;
import com.tg.yj.shop.adapter.PDialogListener;

/**
 * Implemented by the service so a login screen can start a login.
 */
public interface LoginListeners {
	
	/**
	 * Called when : after click on login button
	 */
	public void onLoginClick(LoginRequest request, PDialogListener listener);
}
