/*
 * Base Handler holding its target only weakly; getReference returns null once that object has been
 * garbage-collected.
 */
package com.tg.yj.shop.utils;

import android.os.Handler;

import java.lang.ref.WeakReference;

public abstract class WeakHandler extends Handler {

	private WeakReference reference;

	public WeakHandler(Object object) {
		reference = new WeakReference(object);
	}

	public Object getReference() {
		return reference.get();
	}
}
