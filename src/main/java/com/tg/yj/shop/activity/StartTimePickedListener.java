/*
 * Stores any picked start time without checks, sets startFlag so the save button writes it, and
 * shows it as HH:mm; for example, 7 and 5 give "07:05".
 */
package com.tg.yj.shop.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class StartTimePickedListener implements TimePickerDialog.OnTimeSetListener {

    final SelectTimeActivity activity;

    StartTimePickedListener(SelectTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int min) {
        activity.startHour = hour;
        activity.startMinute = min;
        activity.startFlag = true;
        String stime = String.format("%02d", activity.startHour) + ":" + String.format("%02d", activity.startMinute);
        activity.startTimeView.setText(stime);
    }
}
