/*
 * Saves the auto-login switch under the "autologin" preference key on each change and does nothing
 * else.
 */
package com.tg.yj.shop.activity;

import android.widget.CompoundButton;

class AutoLoginCheckListener implements CompoundButton.OnCheckedChangeListener {
	final FunctionSetActivity activity;

	AutoLoginCheckListener(FunctionSetActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.activity.preferences.put("autologin", isChecked);
	}
}
