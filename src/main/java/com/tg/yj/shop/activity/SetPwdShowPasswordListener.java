/*
 * Shows or masks the text of the first password field as its checkbox changes, and leaves the
 * confirm field to SetPwdShowConfirmListener.
 */
package com.tg.yj.shop.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class SetPwdShowPasswordListener implements CompoundButton.OnCheckedChangeListener {

    final SetPwdActivity activity;

    SetPwdShowPasswordListener(SetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Swapping the transformation method changes only the display; the text itself, read on
        // submit, stays the same.
        if (isChecked) {
            //如果选中，显示密码
            activity.pwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //否则隐藏密码
            activity.pwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
