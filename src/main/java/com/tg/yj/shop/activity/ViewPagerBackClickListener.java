/*
 * Back button handler that closes the picture viewer by finishing the activity it was built with;
 * it keeps no other state.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ViewPagerBackClickListener implements OnClickListener {
	final ViewPagerActivity activity;
	
	ViewPagerBackClickListener(ViewPagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
