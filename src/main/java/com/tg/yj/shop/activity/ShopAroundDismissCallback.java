/*
 * Progress-dialog listener whose reply handling only closes the dialog after the base class runs;
 * it does not inspect the result code.
 */
package com.tg.yj.shop.activity;

import android.app.Activity;

import com.tg.yj.shop.adapter.PDialogListener;

class ShopAroundDismissCallback extends PDialogListener {

    final ShopAroundSettingActivity activity;

    ShopAroundDismissCallback(ShopAroundSettingActivity activity, Activity owner) {
        super(owner);
        this.activity = activity;
    }

    @Override
    public void onPostExecute(int result) {
        super.onPostExecute(result);
        dismissPD();
    }
}
