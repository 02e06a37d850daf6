/*
 * Closes the share screen when its cancel view is clicked, without sending anything.
 */
package com.tg.yj.shop.activity;

import android.view.View;

class ShareCancelListener implements View.OnClickListener {

    final ShareActivity activity;

    ShareCancelListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
