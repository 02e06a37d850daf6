/*
 * Click handler for ConfirmDialog, shared by its confirm and cancel buttons and dispatched by view
 * id.
 */
package com.tg.yj.shop.view.dialog;

import android.view.View;

import com.tg.yj.shop.R;

/**
 * Confirm calls confirmYes and cancel just dismisses; any other id does nothing.
 */
class ConfirmDialogClickListener implements View.OnClickListener {
    /**
     * The dialog that created this listener, passed in from the dialog's constructor.
     */
    final ConfirmDialog dialog;

    ConfirmDialogClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_btn_delete_confirm:
                dialog.confirmYes();
                break;

            case R.id.dialog_btn_delete_cancel:
                dialog.dismiss();
                break;
        }
    }
}
