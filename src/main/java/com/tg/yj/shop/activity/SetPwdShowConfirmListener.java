/*
 * Toggles whether the confirm-password field shows its text. Checked swaps in a transformation
 * that leaves characters visible, and unchecked restores the dot masking.
 */
package com.tg.yj.shop.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class SetPwdShowConfirmListener implements CompoundButton.OnCheckedChangeListener {

    final SetPwdActivity activity;

    SetPwdShowConfirmListener(SetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only confirmPwdInput changes here; the first field has its own listener.
        if (isChecked) {
            activity.confirmPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.confirmPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
