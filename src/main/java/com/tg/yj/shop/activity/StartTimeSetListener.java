/*
 * Takes a start time from the date-time picker only if no end date is set yet or the new date is
 * strictly earlier than the end. An accepted value updates the button text, startDate and
 * startTime together. Otherwise the old start stays and a toast is shown.
 */
package com.tg.yj.shop.activity;

import android.widget.Toast;

import com.tg.yj.shop.R;
import com.tg.yj.shop.utils.DatePickerUtils;

import java.util.Date;

class StartTimeSetListener implements DatePickerUtils.OnDatetimeSetListener
{
    final AlarmQueryActivity.TimePickerListener owner;

    StartTimeSetListener(AlarmQueryActivity.TimePickerListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onDatetimeSet(String datetime, Date date)
    {
        // With no end date set, any value is taken, even a null date.
        if (owner.activity.endDate == null)
        {
            owner.activity.startTimeButton.setText(datetime);
            owner.activity.startDate = date;
            owner.activity.startTime = datetime;
        }
        else if (date != null && owner.activity.endDate != null && date.compareTo(owner.activity.endDate) < 0)
        {// 开始时间小于结束时间，
            owner.activity.startTimeButton.setText(datetime);
            owner.activity.startDate = date;
            owner.activity.startTime = datetime;
        }
        else
        {
            String str = owner.activity.getResources().getString(R.string.start_less_end);
            Toast.makeText(owner.activity, str, Toast.LENGTH_LONG).show();
        }
    }
}
