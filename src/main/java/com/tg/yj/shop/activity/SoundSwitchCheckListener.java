/*
 * Passes each new checked state of the compound button to toggleSoundSwitcher on the shared
 * PlayVideoUtil instance; nothing is stored here, so the button itself holds the state.
 */
package com.tg.yj.shop.activity;

import android.widget.CompoundButton;

import com.tg.yj.shop.utils.PlayVideoUtil;

/**
 * Switches the stream's sound on or off.
 */
class SoundSwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
	final PlayVideoActivity activity;

	SoundSwitchCheckListener(PlayVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PlayVideoUtil.getInstance().toggleSoundSwitcher(isChecked);
	}
}
