/*
 * Routes taps from the add-device dialog's three options: scanning and manual entry each close the
 * dialog and open a screen, while cancel only closes it.
 */
package com.tg.yj.shop.view.dialog;

import android.content.Intent;
import android.view.View;

import com.tg.yj.shop.R;
import com.tg.yj.shop.activity.AddDeviceActivity;
import com.tg.yj.shop.view.MipcaActivityCapture;

class AddDeviceClickListener implements View.OnClickListener {

    final AddDeviceDialog dialog;

    AddDeviceClickListener(AddDeviceDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Dismisses before starting the new screen and builds the intent from the dialog's host
     * activity, so both calls need the dialog to still be attached.
     */
    public void openActivity(Class activityClass) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(dialog.getActivity(), activityClass);
        dialog.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_scanner:
                openActivity(MipcaActivityCapture.class);
                break;
            case R.id.dialog_input:
                openActivity(AddDeviceActivity.class);
                break;
            case R.id.dialog_cancel:
                dialog.dismiss();
                break;
        }
    }
}
