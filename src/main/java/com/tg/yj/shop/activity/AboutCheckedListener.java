package com.tg.yj.shop.activity;

import android.widget.CompoundButton;

/**
 * Shows or hides the agreement text and its scroll view together.
 */
class AboutCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final AboutActivity activity;

	AboutCheckedListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.agreementScrollView.setVisibility(android.view.View.VISIBLE);
			activity.agreementText.setVisibility(android.view.View.VISIBLE);
		} else {
			activity.agreementScrollView.setVisibility(android.view.View.GONE);
			activity.agreementText.setVisibility(android.view.View.GONE);
		}
	}
}
