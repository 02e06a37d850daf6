/*
 * Confirmation dialog for deleting the snapshot task that is open. Confirming sends a delete
 * request for the activity's taskId and passes the outcome to SnapshotDeleteResultListener. That
 * listener reaches the screen back through this dialog's clickListener field.
 */
package com.tg.yj.shop.activity;

import android.content.Context;

import com.tg.yj.shop.R;
import com.tg.yj.shop.request.SnapshotTaskRequest;
import com.tg.yj.shop.service.PersonManager;
import com.tg.yj.shop.utils.ToolUtils;
import com.tg.yj.shop.view.dialog.ConfirmDialog;

class SnapshotDeleteConfirmDialog extends ConfirmDialog {
	final SnapshotDeleteClickListener clickListener;
	
	SnapshotDeleteConfirmDialog(SnapshotDeleteClickListener clickListener, Context context, String title, String msg) {
		super(context, title, msg);
		this.clickListener = clickListener;
	}

	@Override
	public void confirmYes() {
		// The base confirmYes runs first. Without a network only a tip is shown and no request is
		// made.
		super.confirmYes();
		if (ToolUtils.isNetworkAvailable(clickListener.activity)) {
			SnapshotTaskRequest request = new SnapshotTaskRequest();
			request.setTaskId(clickListener.activity.taskId);
			PersonManager.getPersonManager().doDeleteSnapshotTask(request, new SnapshotDeleteResultListener(this, clickListener.activity));
		} else {
			ToolUtils.showTip(clickListener.activity, R.string.family_networkconnent);
		}
	}
}
