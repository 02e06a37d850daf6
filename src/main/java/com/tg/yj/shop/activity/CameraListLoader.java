/*
 * Reloads the fragment's camera list from IPCListUtils and redraws the adapter. It then shows the
 * content layout or the empty layout, depending on whether the list has any entries.
 */
package com.tg.yj.shop.activity;

import android.view.View;

import com.tg.yj.shop.utils.IPCListUtils;

class CameraListLoader implements Runnable {

	final CameraFragment fragment;

	CameraListLoader(CameraFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		fragment.cameraList = IPCListUtils.getCameraList();
		fragment.adapter.notifyDataSetChanged();
		fragment.contentLayout.setVisibility(fragment.cameraList.size() > 0 ? View.VISIBLE : View.GONE);
		fragment.emptyLayout.setVisibility(fragment.cameraList.size() > 0 ? View.GONE : View.VISIBLE);
		// Scrolls to the last row; when the list is empty, getCount() - 1 is -1.
		fragment.listView.setSelection(fragment.listView.getCount() - 1);
	}
}
