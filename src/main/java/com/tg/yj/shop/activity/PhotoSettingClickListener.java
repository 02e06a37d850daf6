/*
 * Opens PhotoSettingActivity for one camera row. It passes the camera's id, cid, name, list
 * position and a status flag.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;

import com.tg.yj.shop.adapter.CameraInfo;

class PhotoSettingClickListener implements View.OnClickListener {
	final CameraFragment.CameraAdapter adapter;
	final CameraInfo camera;
	final int position;

	PhotoSettingClickListener(
			CameraFragment.CameraAdapter adapter,
			CameraInfo camera, int position) {
		this.adapter = adapter;
		this.camera = camera;
		this.position = position;
	}

	public void onClick(View view) {
		Intent intent = new Intent(adapter.fragment.getActivity(),PhotoSettingActivity.class);
		// camera_status is true only when the camera is both online and open; for example, an open
		// but offline camera sends false.
		boolean status = camera.isOnline() && camera.isOpen();
		intent.putExtra("camera_status", status);
		intent.putExtra("ipc_id", camera.getId());
		intent.putExtra("cid", camera.getCid());
		intent.putExtra("ipc_name", camera.getName());
		intent.putExtra("position", position);
		adapter.fragment.startActivity(intent);
	}
}
