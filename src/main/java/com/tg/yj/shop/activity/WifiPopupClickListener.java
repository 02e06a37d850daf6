/*
 * Opens the Wi-Fi popup below the anchor field once the activity is initialized, hiding the soft
 * keyboard first so the keyboard is closed while the popup shows.
 */
package com.tg.yj.shop.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class WifiPopupClickListener implements View.OnClickListener {

    final SettingIPCActivity activity;
    final EditText anchorView;

    WifiPopupClickListener(SettingIPCActivity activity, EditText anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
    }

    @Override
    public void onClick(View view) {
        if (activity.initialized) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.ssidInput.getWindowToken(), 0);
            // The offset of 0, -5 shifts the popup up 5 pixels so it overlaps the anchor's lower
            // edge.
            activity.popupWindow.showAsDropDown(anchorView, 0, -5);
        }
    }
}
