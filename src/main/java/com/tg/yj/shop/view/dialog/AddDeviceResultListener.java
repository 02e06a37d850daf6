package com.tg.yj.shop.view.dialog;

import android.app.Activity;
import android.content.Intent;

import com.tg.yj.shop.R;
import com.tg.yj.shop.activity.MainActivity;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;

class AddDeviceResultListener extends PDialogListener {
    final InputDeviceClickListener inputListener;
    // The screen that asked; the dialog may be closed and detached before the reply comes.
    final Activity activity;

    AddDeviceResultListener(InputDeviceClickListener inputListener, Activity activity) {
        super(activity);
        this.inputListener = inputListener;
        this.activity = activity;
    }

    @Override
    public void onPostExecute(int result) {
        super.onPostExecute(result);
        // Success is the only result that closes the form. Any other value shows an error tip and leaves
        // the dialog open.
        if (result == ReturnCode.SUCCESS) {
            ToolUtils.showTip(activity, R.string.addevice_tip_success);
            inputListener.dialog.dismiss();
            // The "device"="refresh" extra goes to MainActivity.
            Intent intent = new Intent(inputListener.dialog.context, MainActivity.class);
            intent.putExtra("device", "refresh");
            //必须设置这个标志才能清空当前Activity所在的栈
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            // The host activity is finished after MainActivity is started, so it does not stay on
            // the back stack.
            activity.finish();
        } else {
            ToolUtils.showTip(activity, R.string.addevice_tip_error);
        }
    }
}
