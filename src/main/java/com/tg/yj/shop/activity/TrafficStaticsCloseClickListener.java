/*
 * Click handler that closes the traffic statistics screen by finishing the activity it was built
 * with; it keeps no other state.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.view.View.OnClickListener;

class TrafficStaticsCloseClickListener implements OnClickListener {
	final TrafficStaticsActivity activity;
	
	TrafficStaticsCloseClickListener(TrafficStaticsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}	
}
