/*
 * Confirm handler for the date selection dialog: it dismisses the dialog, fills the owner's date
 * text if it is still empty, and then applies the date with the flag and button it was built with.
 */
package com.tg.yj.shop.utils;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Button;

class DateSelectConfirmListener implements DialogInterface.OnClickListener {


    final DateSelectUtils dateSelectUtils;
    final boolean confirmFlag;
    final Button button;
    DateSelectConfirmListener(DateSelectUtils dateSelectUtils, boolean confirmFlag, Button button) {
        this.dateSelectUtils = dateSelectUtils;
        this.confirmFlag = confirmFlag;
        this.button = button;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // When no wheel change has produced a date text yet, the text is rebuilt from the owner's
        // current state first; both branches end in the same applyDate call.
        if (TextUtils.isEmpty(dateSelectUtils.dateText)) {
            dateSelectUtils.updateDateText();
            DateSelectUtils.applyDate(dateSelectUtils, confirmFlag, button);
        } else {
            DateSelectUtils.applyDate(dateSelectUtils, confirmFlag, button);
        }
    }
}
