package com.tg.yj.shop.utils;

public abstract class SingletonUtils {

	private volatile Object instance;

	protected abstract Object newInstance();

	public final Object getInstance() {
		if (instance == null) {
			// The null check is repeated inside the lock, so only the first thread calls
			// newInstance.
			synchronized (SingletonUtils.class) {
				if (instance == null) {
					instance = newInstance();
				}
			}
		}

		return instance;
	}
}
