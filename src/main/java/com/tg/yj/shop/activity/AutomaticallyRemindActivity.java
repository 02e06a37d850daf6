/*
 * Configures the alarm reminder. onCreate reads the "ipc_id" extra, restores the on/off switch
 * from the "alarmactivityswitch" preference and wires the rows. The reminder-period row opens
 * SelectTimeActivity with "jumpto" set to "alarm". The repeat-cycle row reveals the every-day
 * layout. The switch's change listener receives this activity.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.utils.PreferencesHelper;

/**
 * 设置时间计划
 * 
 */
public class AutomaticallyRemindActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView titleText, confirmText;
	private ImageView backButton;
	LinearLayout alarmTimeLayout, alarmDayLayout, everydayLayout;
	private CheckBox alarmSwitch;
	Long ipcId;
	PreferencesHelper preferences;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_inner_title_left:
			finish();
			break;
		case R.id.alarm_time_layout:// 提醒时段
			startActivity(new Intent(this, SelectTimeActivity.class).putExtra("jumpto", "alarm"));
			break;
		case R.id.alarm_day_layout:// 重复周期
			everydayLayout.setVisibility(View.VISIBLE);// 显示每天调用
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = new PreferencesHelper(this);
		setContentView(R.layout.activity_auto_remind_switch_activity);
		// Without an "ipc_id" extra, the id falls back to the fixed value 8888888888888L.
		ipcId = getIntent().getLongExtra("ipc_id", 8888888888888L);
		backButton = (ImageView) findViewById(R.id.iv_inner_title_left);
		titleText = (TextView) findViewById(R.id.tv_inner_title_center);
		titleText.setText(R.string.alarm_to_remind);
		confirmText = (TextView) findViewById(R.id.tv_inner_title_right);
		confirmText.setVisibility(View.VISIBLE);
		confirmText.setText(R.string.successful);
		alarmTimeLayout = (LinearLayout) findViewById(R.id.alarm_time_layout);
		alarmDayLayout = (LinearLayout) findViewById(R.id.alarm_day_layout);
		everydayLayout = (LinearLayout) findViewById(R.id.everyday_layout);
		alarmTimeLayout.setOnClickListener(this);
		alarmDayLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		alarmSwitch = (CheckBox) findViewById(R.id.alarmswitch);
		// Defaults to false, so the switch stays off until a value has been stored.
		Boolean alarmSwitchState = preferences.getBoolean(
				"alarmactivityswitch", false);
		// The listener is attached before setChecked, so restoring the saved state also reaches
		// the listener whenever the stored value differs from the box's current state.
		alarmSwitch.setOnCheckedChangeListener(new AutomaticRemindCheckListener(this));
		alarmSwitch.setChecked(alarmSwitchState);
	}
}
