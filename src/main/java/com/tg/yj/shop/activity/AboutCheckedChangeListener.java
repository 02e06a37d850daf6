/*
 * Shows the about screen's privacy scroll view and text while the compound button is checked, and
 * takes both out of the layout when it is unchecked.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.widget.CompoundButton;

/**
 * 关于页面显示和隐藏详细信息的监听器
 */
class AboutCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final AboutActivity activity;

    AboutCheckedChangeListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 选中时显示详细信息
        if (isChecked) {
            activity.privacyScrollView.setVisibility(View.VISIBLE);
            activity.privacyText.setVisibility(View.VISIBLE);
        } else {
            // 否则隐藏详细信息
            activity.privacyScrollView.setVisibility(View.GONE);
            activity.privacyText.setVisibility(View.GONE);
        }
    }
}
