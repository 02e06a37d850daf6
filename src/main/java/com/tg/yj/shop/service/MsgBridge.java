/*
 * Holds one registered callback and hands it out typed. Each getExisting method casts the current
 * callback to the login, main or camera-info type once, caches the result, and returns null when
 * the callback does not implement that type. setCallback clears all three caches so the new
 * callback is cast afresh.
 */
package com.tg.yj.shop.service;

public class MsgBridge extends CallbackBridge{
	
	private LoginCallback loginCallback;
	
	private MainCallback mainCallback;
	
	private CameraInfoCallback cameraInfoCallback;
	
	public CameraInfoCallback getExistingCameraInfoCallback() {
		
		if(cameraInfoCallback == null && callback !=null &&  (callback instanceof CameraInfoCallback)) {
			
			cameraInfoCallback = (CameraInfoCallback)callback;
		}
		
		return cameraInfoCallback;
	}
	
	public LoginCallback getExistingLoginCallback(){
		
		if(loginCallback == null && callback !=null &&  (callback instanceof LoginCallback)) {
			
			loginCallback = (LoginCallback)callback;
		}
		
		return loginCallback;
	}
	
	public MainCallback getExistingMainCallback() {
		
		if(mainCallback == null && callback !=null &&  (callback instanceof MainCallback)){
			
			mainCallback = (MainCallback)callback;
		}
		
		return mainCallback;
	}
	
	/**
	 * The clazz argument is ignored; the untyped callback is returned as is.
	 */
	public BaseCallback getMyCallback(Class clazz) {
		
		return callback;
	}
	
	@Override
	public void setCallback(BaseCallback callback) {
		
		super.setCallback(callback);
		
		// Without this reset, the cached casts would keep pointing at the previous callback after
		// a switch.
		loginCallback = null;
		mainCallback = null;
		cameraInfoCallback = null;
	}

	

}
