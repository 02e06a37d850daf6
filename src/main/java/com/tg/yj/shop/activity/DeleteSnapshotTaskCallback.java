/*
 * Receives the outcome of deleting a snapshot task. It closes the progress dialog, shows a success
 * or failure tip, and on success reloads the task list.
 */
package com.tg.yj.shop.activity;

import android.app.Activity;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;

class DeleteSnapshotTaskCallback extends PDialogListener {

    final DeleteSnapshotTaskDialog dialog;

    DeleteSnapshotTaskCallback(DeleteSnapshotTaskDialog dialog, Activity activity) {
        super(activity);
        this.dialog = dialog;
    }

    @Override
    public void onPostExecute(int result) {
        super.onPostExecute(result);
        dismissPD();
        if (result == ReturnCode.SUCCESS) {
            ToolUtils.showTip(dialog.owner.activity, R.string.device_tip_delete_success);
            // The reload takes the node id and cid of the task at the dialog's position, read from
            // taskList as arguments, so the same camera channel is refreshed.
            dialog.owner.activity.loadSnapshotTasks(dialog.owner.activity.taskList.get(dialog.position).getNodeId(), dialog.owner.activity.taskList.get(dialog.position).getCid());
        } else {
            ToolUtils.showTip(dialog.owner.activity, R.string.device_tip_delete_fail);
        }
    }
}
