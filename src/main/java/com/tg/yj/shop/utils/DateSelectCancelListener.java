/*
 * Cancel handler for the date selection dialog: it dismisses the dialog and, when the owner has a
 * callback set, reports 0 to it.
 */
package com.tg.yj.shop.utils;

import android.content.DialogInterface;

class DateSelectCancelListener implements DialogInterface.OnClickListener {

    final DateSelectUtils dateSelectUtils;

    DateSelectCancelListener(DateSelectUtils dateSelectUtils) {
        this.dateSelectUtils = dateSelectUtils;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // A null callback is allowed, and the dialog still closes.
        if(dateSelectUtils.callback!=null){
            dateSelectUtils.callback.callBack(0);
        }
    }
}
