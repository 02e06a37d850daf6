/*
 * Starts PlayVideoActivity for the camera bound to this list row, passing its id, cid and name.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;

import com.tg.yj.shop.adapter.CameraInfo;

class PlayVideoClickListener implements View.OnClickListener {
	final CameraFragment.CameraAdapter adapter;
	final CameraInfo camera;

	PlayVideoClickListener(CameraFragment.CameraAdapter adapter, CameraInfo camera) {
		this.adapter = adapter;
		this.camera = camera;
	}

	public void onClick(View view) {
		Intent intent = new Intent(adapter.fragment.getActivity(), PlayVideoActivity.class);
		intent.putExtra("ipc_id", camera.getId());
		intent.putExtra("cid", camera.getCid());
		intent.putExtra("ipc_name", camera.getName());
		// is_live is fixed to true for every launch from this listener.
		intent.putExtra("is_live", true);
		adapter.fragment.startActivity(intent);
	}
}
