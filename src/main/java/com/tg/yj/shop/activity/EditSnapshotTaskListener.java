/*
 * Opens SnapshotTaskActivity in edit mode, type 1, for the tapped task, passing its id, name,
 * repeat, time, node id and cid as extras.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class EditSnapshotTaskListener implements AdapterView.OnItemClickListener {

    final ShopAroundSettingActivity activity;

    EditSnapshotTaskListener(ShopAroundSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, SnapshotTaskActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("task_id", activity.taskList.get(position).getTaskId());
        intent.putExtra("task_name", activity.taskList.get(position).getName());
        intent.putExtra("task_repeat", activity.taskList.get(position).getRepeat());
        intent.putExtra("task_time", activity.taskList.get(position).getTime());
        // The task's node id goes out under "ipc_id", the key AddSnapshotTaskListener uses for the
        // screen's camera, so both launches share one set of keys.
        intent.putExtra("ipc_id", activity.taskList.get(position).getNodeId());
        intent.putExtra("cid", activity.taskList.get(position).getCid());
        // Request code 1 marks an edit.
        activity.startActivityForResult(intent, 1);
    }
}
