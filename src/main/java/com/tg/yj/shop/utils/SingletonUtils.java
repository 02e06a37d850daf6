package com.tg.yj.shop.utils;

public abstract class SingletonUtils {

	private Object instance;

	protected abstract Object newInstance();

	public final Object getInstance() {
		if (instance == null) {
			// The null check runs outside the lock and is not repeated inside it, so two threads
			// can both call newInstance.
			synchronized (SingletonUtils.class) {
				instance = newInstance();
			}
		}

		return instance;
	}
}
