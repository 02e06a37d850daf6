/*
 * Click handler that closes the agreement count screen by finishing the activity it was built
 * with; it keeps no other state.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.view.View.OnClickListener;

class AgreementCountCloseClickListener implements OnClickListener {
	final AgreementCountActivity activity;
	
	AgreementCountCloseClickListener(AgreementCountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
