/*
 * Handles the result code of an add-device request and acts on the screen held by the submit
 * listener that created it. On success it shows a tip and returns to the main screen. On any other
 * code it only shows an error tip and leaves the form open.
 */
package com.tg.yj.shop.activity;

import android.app.Activity;
import android.content.Intent;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;

class AddDeviceResultListener extends PDialogListener {
	final AddDeviceSubmitListener parent;
	
	AddDeviceResultListener(AddDeviceSubmitListener parent, Activity activity) {
		super(activity);
		this.parent = parent;
	}
	
	@Override
	public void onPostExecute(int resultCode) {
		// The base-class handling runs before this screen may be finished.
		super.onPostExecute(resultCode);
		if (resultCode == ReturnCode.SUCCESS) {
			ToolUtils.showTip(parent.activity, R.string.addevice_tip_success);
			Intent intent = new Intent(parent.activity, MainActivity.class);
			intent.putExtra("device", "refresh");
			// With CLEAR_TOP, a MainActivity already in the task is brought forward and the
			// screens above it are closed, instead of a new one being stacked. The "device" extra
			// carries "refresh" to it.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			parent.activity.startActivity(intent);
			parent.activity.finish();
		} else {
			ToolUtils.showTip(parent.activity, R.string.addevice_tip_error);
		}
	}
}
