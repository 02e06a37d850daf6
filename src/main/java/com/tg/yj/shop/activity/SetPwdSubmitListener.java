/*
 * Checks that both password fields are filled and match. It then shows a progress dialog and
 * starts RegisterTask with the activity's phone and the password.
 */
package com.tg.yj.shop.activity;

import android.text.TextUtils;
import android.view.View;

import com.tg.yj.shop.R;
import com.tg.yj.shop.utils.ToolUtils;

class SetPwdSubmitListener implements View.OnClickListener {

    final SetPwdActivity activity;

    SetPwdSubmitListener(SetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both values are trimmed first, so "abc " and "abc" match and an entry made only of
        // spaces counts as empty.
        String pwd = activity.pwdInput.getText().toString().trim();
        String cpwd = activity.confirmPwdInput.getText().toString().trim();
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(cpwd)) {
            ToolUtils.showTip(activity, R.string.password_hint);
            return;
        }
        if (!pwd.equals(cpwd)) {
            ToolUtils.showTip(activity, R.string.password_input_not_match);
            return;
        }
        activity.progressDialog.show(activity.getString(R.string.registing));
        activity.new RegisterTask().execute(activity.phone, pwd);
    }
}
