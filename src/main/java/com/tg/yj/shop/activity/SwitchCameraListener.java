package com.tg.yj.shop.activity;

import com.tg.yj.shop.adapter.PDialogListener;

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
        // On any nonzero result the stored switch value stays as before, even though the checkbox
        // has already changed.
        if (result == 0)
        {
            owner.activity.preferences.put("alarmactivityswitch", checked);
        }
    }
}
