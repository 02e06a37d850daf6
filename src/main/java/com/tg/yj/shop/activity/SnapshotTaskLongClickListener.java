/*
 * Long-pressing a snapshot task opens a confirm dialog to delete it. The pressed position is
 * passed on, so the dialog and its callback read the same taskList entry.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.widget.AdapterView;

import com.tg.yj.shop.R;

class SnapshotTaskLongClickListener implements AdapterView.OnItemLongClickListener {

    final ShopAroundSettingActivity activity;

    SnapshotTaskLongClickListener(ShopAroundSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        DeleteSnapshotTaskDialog deleteSnapshotTaskDialog = new DeleteSnapshotTaskDialog(this,
                activity,
                activity.getString(R.string.delete_title),
                activity.getString(R.string.delete_task),
                position);
        deleteSnapshotTaskDialog.show();
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
