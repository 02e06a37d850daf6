package com.tg.yj.shop.activity;

import android.app.Activity;

import com.tg.yj.shop.adapter.PDialogListener;

class ShopAroundDismissCallback extends PDialogListener {

    final ShopAroundSettingActivity activity4;

    ShopAroundDismissCallback(ShopAroundSettingActivity activity, Activity activity1) {
        super(activity1);
        this.activity4 = activity;
    }

    @Override
    public void onPostExecute(int result) {
        super.onPostExecute(result);
        // Closes the progress dialog after base handling, for every result code.
        dismissPD();
    }
}
