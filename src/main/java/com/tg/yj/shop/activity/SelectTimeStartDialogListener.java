/*
 * Shows the activity's dialog number 1, opened by the start-time button; the end button uses
 * number 2.
 */
package com.tg.yj.shop.activity;

import android.view.View;

class SelectTimeStartDialogListener implements View.OnClickListener {

    final SelectTimeActivity activity;

    SelectTimeStartDialogListener(SelectTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(1);
    }
}
