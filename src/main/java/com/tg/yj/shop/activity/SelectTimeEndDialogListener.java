/*
 * Shows the activity's dialog number 2, the one this end-time button opens; the start button uses
 * 1.
 */
package com.tg.yj.shop.activity;

import android.view.View;

class SelectTimeEndDialogListener implements View.OnClickListener {

    final SelectTimeActivity activity;

    SelectTimeEndDialogListener(SelectTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(2);
    }
}
