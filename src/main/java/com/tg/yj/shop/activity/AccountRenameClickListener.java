/*
 * Opens the rename screen when its view is clicked. It launches ReNameActivity from the account
 * management activity with no extras and expects no result.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;

class AccountRenameClickListener implements View.OnClickListener {

    final AccountManagementActivity activity;

    AccountRenameClickListener(AccountManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ReNameActivity.class);
        activity.startActivity(intent);
    }
}
