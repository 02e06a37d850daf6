/*
 * Counterpart of the add result listener for editing an existing snapshot task. It calls
 * dismissPD, then on success shows a tip, returns RESULT_OK and closes the task screen. On any
 * other code it shows a failure tip and keeps the screen open for a retry.
 */
package com.tg.yj.shop.activity;

import android.app.Activity;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;

class SnapshotModifyResultListener extends PDialogListener {
	final SnapshotSaveClickListener saveClickListener;
	
	SnapshotModifyResultListener(SnapshotSaveClickListener saveClickListener, Activity activity) {
		super(activity);
		this.saveClickListener = saveClickListener;
	}

	@Override
	public void onPostExecute(int resultCode) {
		dismissPD();
		if (resultCode == ReturnCode.SUCCESS) {
			ToolUtils.showTip(saveClickListener.activity, R.string.modify_success);
			saveClickListener.activity.setResult(Activity.RESULT_OK);
			saveClickListener.activity.finish();
		} else {
			ToolUtils.showTip(saveClickListener.activity, R.string.modify_failure);
		}
	}
}
