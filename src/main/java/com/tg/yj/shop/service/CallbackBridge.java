package com.tg.yj.shop.service;

/**
 * Holds one active callback; errors are dropped silently when none is set.
 */
public abstract class CallbackBridge{

	protected BaseCallback callback;

	/**
	 * @return the callback
	 */
	public BaseCallback getCallback() {
		return callback;
	}
	
	protected void onError(int errorID) {
		if (callback != null) {
			callback.onError(errorID);
		}
	}

	/**
	 * @param callback the callback to set
	 */
	public void setCallback(BaseCallback callback) {
		this.callback = callback;
	}

}
