package com.tg.yj.shop.activity;

import android.view.View;

class CloudVideoCloseListener implements View.OnClickListener {

	final CloudVideoActivity activity;

	CloudVideoCloseListener(CloudVideoActivity ccv) {
		activity = ccv;
	}

	public void onClick(View view) {
		// Sets result code 0 before finishing.
		activity.setResult(0);
		activity.finish();
	}
}
