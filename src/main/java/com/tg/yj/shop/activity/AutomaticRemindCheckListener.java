/*
 * Handles the automatic-reminder switch. It shows or hides the alarm time and day rows right away,
 * then sends a camera switch request for the activity's camera. The reply goes to a
 * SwitchCameraListener carrying the new checked value.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.tg.yj.shop.request.SwitchCameraRequest;
import com.tg.yj.shop.service.PersonManager;

class AutomaticRemindCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final AutomaticallyRemindActivity activity;

    AutomaticRemindCheckListener(AutomaticallyRemindActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        SwitchCameraRequest switchCamRequest = new SwitchCameraRequest();
        switchCamRequest.setIpcId(activity.ipcId);
        if (isChecked)
        {
            activity.alarmTimeLayout.setVisibility(View.VISIBLE);
            activity.alarmDayLayout.setVisibility(View.VISIBLE);
            // Checked sends a turn-off flag of 0; unchecked sends 1.
            switchCamRequest.setnTurnOff(0);
        }
        else
        {
            // INVISIBLE keeps the rows' space in the layout. Unchecking also hides the everyday
            // row, which checking does not show again.
            activity.alarmTimeLayout.setVisibility(View.INVISIBLE);
            activity.alarmDayLayout.setVisibility(View.INVISIBLE);
            activity.everydayLayout.setVisibility(View.INVISIBLE);
            switchCamRequest.setnTurnOff(1);
        }

        // The layout has already changed before the reply arrives.
        PersonManager.getPersonManager().doSwitchCamera(switchCamRequest, new SwitchCameraListener(this, isChecked));
    }
}
