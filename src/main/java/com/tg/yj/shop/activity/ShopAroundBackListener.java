/*
 * Closes the shop-around settings screen when the back view is clicked, with no result set.
 */
package com.tg.yj.shop.activity;

import android.view.View;

class ShopAroundBackListener implements View.OnClickListener {

    final ShopAroundSettingActivity activity;

    ShopAroundBackListener(ShopAroundSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
