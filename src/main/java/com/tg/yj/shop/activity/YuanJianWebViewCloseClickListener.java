/*
 * Click handler that closes the web view screen by finishing the activity it was built with; it
 * keeps no other state.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.view.View.OnClickListener;

class YuanJianWebViewCloseClickListener implements OnClickListener {
	final YuanJianWebViewActivity activity;
	
	YuanJianWebViewCloseClickListener(YuanJianWebViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
