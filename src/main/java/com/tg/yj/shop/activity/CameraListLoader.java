package com.tg.yj.shop.activity;

import com.tg.yj.shop.utils.IPCListUtils;

class CameraListLoader implements Runnable {

	final CameraFragment fragment;

	CameraListLoader(CameraFragment ccf) {
		fragment = ccf;
	}

	public void run() {
		// Replaces the list, refreshes the adapter and then scrolls to the last row, in that
		// order.
		fragment.cameraList = IPCListUtils.getCameraList();
		fragment.adapter.notifyDataSetChanged();
		// With an empty list this selects -1.
		fragment.listView.setSelection(fragment.listView.getCount() - 1);
	}
}
