/*
 * Writes the picked start and end times to prefs as HH:mm strings, then finishes the activity. A
 * jumpTo of "alarm" selects the alarm keys, and any other value selects the camera keys.
 */
package com.tg.yj.shop.activity;

import android.view.View;

class SelectTimeSaveListener implements View.OnClickListener {

    final SelectTimeActivity activity;

    SelectTimeSaveListener(SelectTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 选择结束之后，保存时间
        if (activity.jumpTo.equalsIgnoreCase("alarm")) {
            // Each time is saved only if its picker set the flag, so an untouched value keeps its
            // stored setting. The flag is cleared as the value is written.
            if (activity.startFlag) {
                activity.startFlag = false;
                // For alarms, the start time is stored under "alarmrepeatweek".
                activity.prefs.put("alarmrepeatweek", String.format("%02d", activity.startHour) + ":" + String.format("%02d", activity.startMinute));
            }

            if (activity.endFlag) {
                activity.endFlag = false;
                activity.prefs.put("alarmendtime", String.format("%02d", activity.endHour) + ":" + String.format("%02d", activity.endMinute));
            }
        } else {
            if (activity.startFlag) {
                activity.startFlag = false;
                activity.prefs.put("camstarttime", String.format("%02d", activity.startHour) + ":" + String.format("%02d", activity.startMinute));
            }

            if (activity.endFlag) {
                activity.endFlag = false;
                activity.prefs.put("camendtime", String.format("%02d", activity.endHour) + ":" + String.format("%02d", activity.endMinute));
            }
        }
        activity.finish();
    }
}
