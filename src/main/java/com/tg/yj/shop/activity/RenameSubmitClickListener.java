/*
 * Checks the typed camera name and sends it to the platform with the camera's id and channel. On
 * success it updates the cached camera entry and goes back to the main screen.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.CameraInfo;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.request.DeviceRequest;
import com.tg.yj.shop.service.PersonManager;
import com.tg.yj.shop.utils.IPCListUtils;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;

/**
 * Sends the new camera name to the platform; on success the camera list takes the name and the
 * main screen is shown again.
 */
class RenameSubmitClickListener implements OnClickListener {
	final ReNameActivity activity;

	RenameSubmitClickListener(ReNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final String name = activity.nameEditText.getText().toString().trim();
		// A name that is empty after trimming, such as only spaces, shows a hint and sends no
		// request.
		if (name.length() == 0) {
			ToolUtils.showTip(activity, R.string.family_rename_hint);
			return;
		}
		DeviceRequest request = new DeviceRequest();
		request.setNodeId(activity.ipcId);
		request.setChnId(activity.cid);
		request.setDeviceName(name);
		PersonManager.getPersonManager().doModifyDeviceName(request, new PDialogListener(activity) {
			@Override
			public void onPostExecute(int result) {
				super.onPostExecute(result);
				if (result != ReturnCode.SUCCESS) {
					ToolUtils.showTip(activity, R.string.device_tip_rename_error);
					return;
				}
				// The cached list is looked up by the id as text plus the channel. If no entry is
				// found, the rename still counts as done and only the local copy is skipped.
				CameraInfo camera = IPCListUtils.getCameraInfoById(activity.ipcId + "", activity.cid);
				if (camera != null) {
					camera.setName(name);
				}
				Intent intent = new Intent(activity, MainActivity.class);
				intent.putExtra("device", "refresh");
				// CLEAR_TOP with the refresh extra returns to an existing main screen and closes
				// the screens above it.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
				activity.finish();
			}
		});
	}
}
