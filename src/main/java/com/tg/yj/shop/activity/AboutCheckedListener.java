/*
 * Shows the agreement scroll view and text while the box is checked, and removes both from the
 * layout (GONE) when it is unchecked.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.widget.CompoundButton;

class AboutCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final AboutActivity activity;

	AboutCheckedListener(AboutActivity activity) {
		this.activity = activity;
	}

	/**
	 * The two views always switch together, so they never show different states.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.agreementScrollView.setVisibility(View.VISIBLE);
			activity.agreementText.setVisibility(View.VISIBLE);
		} else {
			activity.agreementScrollView.setVisibility(View.GONE);
			activity.agreementText.setVisibility(View.GONE);
		}
	}
}
