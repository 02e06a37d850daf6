/*
 * Reports the result of adding a timed snapshot task for the save listener that sent it. Success
 * shows a tip, sets RESULT_OK for the caller and closes the task screen. Failure shows a tip and
 * keeps the form open for another try.
 */
package com.tg.yj.shop.activity;

import android.app.Activity;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;

class SnapshotAddResultListener extends PDialogListener {
	final SnapshotSaveClickListener saveClickListener;
	
	SnapshotAddResultListener(SnapshotSaveClickListener saveClickListener, Activity activity) {
		super(activity);
		this.saveClickListener = saveClickListener;
	}

	@Override
	public void onPostExecute(int resultCode) {
		// dismissPD is called directly here; the base onPostExecute is not called.
		dismissPD();
		if (resultCode == ReturnCode.SUCCESS) {
			ToolUtils.showTip(saveClickListener.activity, R.string.add_success);
			saveClickListener.activity.setResult(Activity.RESULT_OK);
			saveClickListener.activity.finish();
		} else {
			ToolUtils.showTip(saveClickListener.activity, R.string.add_failure);
		}
	}
}
