/*
 * Click handler for the portrait menu's sound checkbox. It reads the saved sound_switch value
 * (false when unset) and asks the popup's listeners to switch. Only when they report success does
 * it change the button background and store the flipped value.
 */
package com.tg.yj.shop.player;

import android.view.View;

import com.tg.yj.shop.R;

class SoundSwitchListener implements View.OnClickListener {

    final PlayerPopupWindow popup;

    SoundSwitchListener(PlayerPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        boolean soundSwitch = popup.preferences.getBoolean("sound_switch", false);

        boolean isSwitched = false;
        if (popup.listeners != null) {
            isSwitched = popup.listeners.onSoundSwitched(soundSwitch);
        }

        if (isSwitched) {
            if (soundSwitch) {
                v.setBackgroundResource(R.drawable.sound_off_selected);
            } else {
                v.setBackgroundResource(R.drawable.sound_on_blue);
            }

            // 切换状态
            popup.preferences.put("sound_switch", !soundSwitch);
        }
    }
}
