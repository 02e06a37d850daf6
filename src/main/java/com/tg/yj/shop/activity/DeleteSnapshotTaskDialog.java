/*
 * Confirmation dialog raised by a long press on a snapshot task. Confirming sends a delete request
 * for that task through PersonManager, and DeleteSnapshotTaskCallback handles the reply.
 */
package com.tg.yj.shop.activity;

import android.content.Context;

import com.tg.yj.shop.R;
import com.tg.yj.shop.request.SnapshotTaskRequest;
import com.tg.yj.shop.service.PersonManager;
import com.tg.yj.shop.utils.ToolUtils;
import com.tg.yj.shop.view.dialog.ConfirmDialog;

class DeleteSnapshotTaskDialog extends ConfirmDialog {

    final SnapshotTaskLongClickListener owner;
    /**
     * Index into the activity's taskList, fixed when the dialog is built; the list must still hold
     * that entry when confirmYes runs.
     */
    final int position;

    DeleteSnapshotTaskDialog(SnapshotTaskLongClickListener owner, Context context, String title, String msg, int position) {
        super(context, title, msg);
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void confirmYes() {
        super.confirmYes();
        // Without a network connection nothing is sent and only a tip shows.
        if (ToolUtils.isNetworkAvailable(owner.activity)) {
            SnapshotTaskRequest request = new SnapshotTaskRequest();
            request.setTaskId(owner.activity.taskList.get(position).getTaskId());
            PersonManager.getPersonManager().doDeleteSnapshotTask(request, new DeleteSnapshotTaskCallback(DeleteSnapshotTaskDialog.this, owner.activity));
        } else {
            ToolUtils.showTip(owner.activity, R.string.family_networkconnent);
        }
    }
}
