/*
 * Shows the traffic statistics screen: sets the title, looks up four text views for single, daily,
 * monthly and history figures, and hands the back icon to a close listener. Nothing in this class
 * writes to those four views after looking them up.
 */
package com.tg.yj.shop.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.yj.shop.R;

public class TrafficStaticsActivity extends BaseActivity
{
	private ImageView titleLeft;
	private TextView titleCenter;
	private TextView onceView;
	private TextView dayView;
	private TextView monthView;
	private TextView historyView;

	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_statistics_activity);
        titleLeft = (ImageView) findViewById(R.id.iv_inner_title_left);
        titleCenter = (TextView) findViewById(R.id.tv_inner_title_center);
        titleCenter.setText(R.string.more_traffic);
        onceView = (TextView) findViewById(R.id.liulg_once);
        dayView =(TextView) findViewById(R.id.liulg_day);
        monthView = (TextView) findViewById(R.id.liulg_month);
        historyView = (TextView) findViewById(R.id.liulg_history);
        
        // The listener gets this activity so it can close it.
        titleLeft.setOnClickListener(new TrafficStaticsCloseClickListener(this));
        
    }

}
