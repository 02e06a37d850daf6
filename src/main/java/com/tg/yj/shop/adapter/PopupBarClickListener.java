/*
 * Routes clicks on the popup bar's cancel view to dismiss() and clicks on its delete view to
 * delete(). Clicks on any other view id are ignored.
 */
package com.tg.yj.shop.adapter;

import android.view.View;

import com.tg.yj.shop.R;

class PopupBarClickListener implements View.OnClickListener {

	final ActionModePopupBar bar;

	PopupBarClickListener(ActionModePopupBar actionModePopupBar) {
		bar = actionModePopupBar;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pop_top_tv_cancel:
			bar.dismiss();
			break;
		case R.id.pop_bottom_tv_delete:
			bar.delete();
			break;
		}
	}
}
