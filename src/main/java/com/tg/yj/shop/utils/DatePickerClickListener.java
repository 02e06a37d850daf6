/*
 * Click handler for the date picker dialog's two buttons. Confirm sets the owner's confirmed flag
 * and then dismisses the shared static dialog, while cancel only dismisses it.
 */
package com.tg.yj.shop.utils;

import android.view.View;

import com.tg.yj.shop.R;

class DatePickerClickListener implements View.OnClickListener {
    final DatePickerUtils datePickerUtils;

    DatePickerClickListener(DatePickerUtils datePickerUtils) {
        this.datePickerUtils = datePickerUtils;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id match no case and do nothing.
        switch (v.getId()) {
            case R.id.btn_dialog_set_time_confirm:
                datePickerUtils.confirmed = true;
                DatePickerUtils.dialog.dismiss();
                break;
            case R.id.btn_dialog_set_time_cancel:
                DatePickerUtils.dialog.dismiss();
                break;
        }
    }
}
