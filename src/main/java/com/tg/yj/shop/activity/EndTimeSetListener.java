/*
 * Takes an end time from the date-time picker only if no start date is set yet or the new date is
 * strictly later than the start. An accepted value updates the button text, endDate and endTime
 * together. Otherwise the old end stays and a toast is shown.
 */
package com.tg.yj.shop.activity;

import android.widget.Toast;

import com.tg.yj.shop.R;
import com.tg.yj.shop.utils.DatePickerUtils;

import java.util.Date;

class EndTimeSetListener implements DatePickerUtils.OnDatetimeSetListener
{
    final AlarmQueryActivity.TimePickerListener owner;

    EndTimeSetListener(AlarmQueryActivity.TimePickerListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onDatetimeSet(String datetime, Date date)
    {
        // With no start date set, any value is taken, even a null date.
        if (owner.activity.startDate == null)
        {
            owner.activity.endTimeButton.setText(datetime);
            owner.activity.endDate = date;
            owner.activity.endTime = datetime;

        }
        else if (date != null && owner.activity.startDate != null && date.compareTo(owner.activity.startDate) > 0)
        {// 如果选择的结束时间大于开始时间,
            owner.activity.endTimeButton.setText(datetime);
            owner.activity.endDate = date;
            owner.activity.endTime = datetime;
        }
        else
        {
            String str = owner.activity.getResources().getString(R.string.end_more_start);
            Toast.makeText(owner.activity, str, Toast.LENGTH_LONG).show();
        }
    }
}
