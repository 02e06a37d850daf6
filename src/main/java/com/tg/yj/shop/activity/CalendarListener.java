/*
 * Handles the calendar fragment's events. Selecting a date puts it in the Intent extra "DATE",
 * sets result code 6 and finishes the activity. The other callbacks change nothing visible.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;

import com.tg.yj.shop.calendar.CaldroidListener;

import java.util.Date;

class CalendarListener extends CaldroidListener
{
    final CaldroidSampleActivity activity;

    CalendarListener(CaldroidSampleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSelectDate(Date date, View view)
    {
        Intent data = new Intent();
        data.putExtra("DATE", date);
        activity.setResult(6, data);
        activity.finish();
    }

    @Override
    public void onChangeMonth(int month, int year)
    {
        String text = "month: " + month + " year: " + year;
    }

    @Override
    public void onLongClickDate(Date date, View view)
    {
    }

    @Override
    public void onCaldroidViewCreated()
    {
        if (activity.caldroidFragment.getLeftArrowButton() != null)
        {
        }
    }
}
