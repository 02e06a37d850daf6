/*
 * Turns the camera's photo storage on or off from a switch. It records the new state on the
 * activity and sends a SwitchCameraRequest through PersonManager.
 */
package com.tg.yj.shop.activity;

import android.widget.CompoundButton;

import com.tg.yj.shop.request.SwitchCameraRequest;
import com.tg.yj.shop.service.PersonManager;

class PhotoSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final PhotoSettingActivity activity;

	PhotoSwitchCheckedListener(PhotoSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The state is recorded before the server answers. SetOpenListener gets isChecked so it
		// can deal with the result.
		activity.storageOpen = isChecked;
		SwitchCameraRequest request = new SwitchCameraRequest();
		request.setIpcId(activity.ipcId);
		// The flag is the opposite of the switch: checked sends nTurnOff 0 and unchecked sends 1.
		request.setnTurnOff(isChecked ? 0 : 1);
		PersonManager.getPersonManager().doSwitchCamera(request, new SetOpenListener(this, isChecked));
	}
}
