/*
 * Closes the time selection screen without saving; only the save listener writes the picked times.
 */
package com.tg.yj.shop.activity;

import android.view.View;

class SelectTimeCancelListener implements View.OnClickListener {

    final SelectTimeActivity activity;

    SelectTimeCancelListener(SelectTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
