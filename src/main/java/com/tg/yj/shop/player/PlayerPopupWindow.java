/*
 * Builds and caches the player's bottom menu views and follows play state as a PlayerObserver. The
 * portrait menu is inflated on the first showPortraitBottomMenu call. Its play button background
 * comes from the last state received by playStateChanged, and its sound checkbox starts from the
 * saved sound_switch preference with a SoundSwitchListener attached. The landscape menu is
 * inflated once and cached the same way. Sound toggles go to the PlayerBottomMenuListeners passed
 * to setListeners.
 */
package com.tg.yj.shop.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.utils.PreferencesHelper;

public class PlayerPopupWindow implements PlayerObserver {

    private Context context;
    private LayoutInflater inflater;

    private PopupWindow popupWindow;
    private View portraitMenuView;
    private View landscapeMenuView;
    private CheckBox playCheckBox;
    private CheckBox soundCheckBox;
    private TextView trafficText;
    /**
     * Null until the first notification; null or any state other than PLAYING gives the play
     * background.
     */
    private PlayerSubject.PlayState playState;
    PlayerBottomMenuListeners listeners;

    PreferencesHelper preferences;

    public PlayerPopupWindow(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupWindow = new PopupWindow();
        preferences = new PreferencesHelper(context);
    }

    @SuppressLint("InflateParams")
    private View createPortraitMenu() {
        View _view = inflater.inflate(R.layout.menu_play_video,null);


        playCheckBox = (CheckBox) _view.findViewById(R.id.cb_menu_play);
        soundCheckBox = (CheckBox) _view.findViewById(R.id.cb_menu_sound);
        trafficText = (TextView) _view.findViewById(R.id.tv_menu_traffic);

        bindSoundSwitch(soundCheckBox);

        // Read only when the menu is first built; later state changes don't restyle it.
        if (playState == PlayerSubject.PlayState.PLAYING) {
            playCheckBox.setBackgroundResource(R.drawable.selector_btn_stop_play_portrait);
        } else {
            playCheckBox.setBackgroundResource(R.drawable.selector_btn_play_portrait);
        }

        return _view;
    }

    private void bindSoundSwitch(CheckBox soundCheckBox) {

        boolean soundSwitch = preferences.getBoolean("sound_switch", false);

        soundCheckBox.setChecked(soundSwitch);

        soundCheckBox.setOnClickListener(new SoundSwitchListener(this));
    }

    private View createLandscapeMenu() {
        View _view = inflater.inflate(R.layout.menu_play_video,null);
        return _view;
    }

    @Override
    public void playStateChanged(PlayerSubject.PlayState playState) {
        this.playState = playState;
    }

    public void setListeners(PlayerBottomMenuListeners listeners) {
        this.listeners = listeners;
    }

    public void showLandscapeBottomMenu() {
        if (landscapeMenuView == null) {
            landscapeMenuView = createLandscapeMenu();
        }
    }

    public void showPortraitBottomMenu() {
        if (portraitMenuView == null) {
            portraitMenuView = createPortraitMenu();
        }
    }



    /**
     * Receives the saved value from before the toggle and returns whether switching worked; only
     * true makes the listener flip the saved value.
     */
    public interface PlayerBottomMenuListeners {
        boolean onSoundSwitched(boolean soundSwitch2NewStatus);
    }
}
