package com.tg.yj.shop.activity;

import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.ReturnCode;

/**
 * Stores the switch state in preferences only when the request succeeds.
 */
class SwitchCameraListener extends PDialogListener
{
    final boolean checked;
    final AutomaticRemindCheckListener owner;

    SwitchCameraListener(AutomaticRemindCheckListener owner, boolean isChecked)
    {
        this.owner = owner;
        checked = isChecked;
    }

    @Override
    public void onPostExecute(int result)
    {
        // On any other result the stored switch value stays as before, even though the checkbox
        // has already changed.
        if (result == ReturnCode.SUCCESS)
        {
            owner.activity.preferences.put("alarmactivityswitch", checked);
        }
    }
}
