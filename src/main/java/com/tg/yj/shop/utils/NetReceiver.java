/*
 * Keeps a static listener list guarded by the class lock, and add ignores a listener that is
 * already present. On each broadcast, onReceive maps the active network to a NetState and calls
 * every listener with it outside the lock.
 */
package com.tg.yj.shop.utils;

import java.util.ArrayList;
import java.util.List;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the registered screens the network state on each connectivity change.
 */
public class NetReceiver extends BroadcastReceiver {

	public enum NetState {
		NET_NO, NET_MOBILE, NET_WIFI
	}

	public interface OnNetStateChangeListener {
		void onNetStateChanged(NetState state);
	}

	private static final List<OnNetStateChangeListener> listeners = new ArrayList<OnNetStateChangeListener>();

	public static synchronized void add(OnNetStateChangeListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public static synchronized void remove(OnNetStateChangeListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		NetState state = NetState.NET_NO;
		// No active network, or one that is not connected, gives NET_NO; any connected type other
		// than Wi-Fi counts as NET_MOBILE.
		if (info != null && info.isConnected()) {
			state = info.getType() == ConnectivityManager.TYPE_WIFI ? NetState.NET_WIFI : NetState.NET_MOBILE;
		}
		List<OnNetStateChangeListener> copy;
		// Copying under the lock lets listeners add or remove themselves during the callback
		// without changing the list being iterated.
		synchronized (NetReceiver.class) {
			copy = new ArrayList<OnNetStateChangeListener>(listeners);
		}
		for (OnNetStateChangeListener listener : copy) {
			listener.onNetStateChanged(state);
		}
	}
}
