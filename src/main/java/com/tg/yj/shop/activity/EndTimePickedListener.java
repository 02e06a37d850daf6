/*
 * Accepts a picked end time only if it is strictly later than the start time on the same day. It
 * then stores the time, sets endFlag and shows it as HH:mm.
 */
package com.tg.yj.shop.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class EndTimePickedListener implements TimePickerDialog.OnTimeSetListener {

    final SelectTimeActivity activity;

    EndTimePickedListener(SelectTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int min) {
        // the end time must be later than the start time
        if (activity.startHour > hour) {
            return;
        }
        // Equal times are rejected too: with a start of 09:30, an end of 09:30 returns, while
        // 09:31 is kept.
        if (activity.startHour == hour) {
            if (activity.startMinute >= min) {
                return;
            }
        }
        activity.endHour = hour;
        activity.endMinute = min;
        activity.endFlag = true;

        String etime = String.format("%02d", activity.endHour) + ":" + String.format("%02d", activity.endMinute);
        activity.endTimeView.setText(etime);

    }
}
