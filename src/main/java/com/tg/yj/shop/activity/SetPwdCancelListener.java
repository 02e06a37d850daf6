/*
 * Leaves the set-password screen with RESULT_CANCELED, so the caller sees that no password was
 * set, then finishes it.
 */
package com.tg.yj.shop.activity;

import android.app.Activity;
import android.view.View;

class SetPwdCancelListener implements View.OnClickListener {

    final SetPwdActivity activity;

    SetPwdCancelListener(SetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
