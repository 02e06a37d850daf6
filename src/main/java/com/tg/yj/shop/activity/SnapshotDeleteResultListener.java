/*
 * Handles the server's answer to a snapshot task delete and reaches the task screen through the
 * dialog and its click listener. On success the screen closes with RESULT_OK and a success tip. On
 * failure it shows a failure tip and stays open.
 */
package com.tg.yj.shop.activity;

import android.app.Activity;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;

class SnapshotDeleteResultListener extends PDialogListener {
	final SnapshotDeleteConfirmDialog dialog;
	
	SnapshotDeleteResultListener(SnapshotDeleteConfirmDialog dialog, Activity activity) {
		super(activity);
		this.dialog = dialog;
	}

	@Override
	public void onPostExecute(int resultCode) {
		super.onPostExecute(resultCode);
		// Unlike the add and modify listeners, this one calls both the base onPostExecute and
		// dismissPD.
		dismissPD();
		if (resultCode == ReturnCode.SUCCESS) {
			dialog.clickListener.activity.setResult(Activity.RESULT_OK);
			dialog.clickListener.activity.finish();
			ToolUtils.showTip(dialog.clickListener.activity, R.string.device_tip_delete_success);
		} else {
			ToolUtils.showTip(dialog.clickListener.activity, R.string.device_tip_delete_fail);
		}
	}
}
