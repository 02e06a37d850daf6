/*
 * Lets the user pick a start and end time, runs a query and hands the result back to the activity
 * that started this one. The launching intent's "requestCode" extra, 1 by default, selects the
 * title. Two date-time pickers, opened by the time buttons, report through their set listeners,
 * and the query layout's click listener drives the request. requestCloudStorage and
 * requestAlarmList send requests through PersonManager, and returnResult or finishWithoutData set
 * RESULT_OK and finish. MsgService is bound while the screen is resumed and unbound in onStop.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.alarm.AlarmNotifyRequest;
import com.tg.yj.shop.request.CloudStorageRequest;
import com.tg.yj.shop.service.MainCallback;
import com.tg.yj.shop.service.MainListeners;
import com.tg.yj.shop.service.MsgService;
import com.tg.yj.shop.service.PersonManager;
import com.tg.yj.shop.utils.DatePickerUtils;
import com.tg.yj.shop.utils.PreferencesHelper;

import java.util.Date;

import org.json.JSONObject;

/**
 * 呼叫中心、查询界面
 * 
 */
public class AlarmQueryActivity extends BaseActivity {
	Button startTimeButton, endTimeButton;
	private ImageView backButton;
	private LinearLayout queryLayout;
	/**
	 * Start as empty strings; whatever they hold when a query runs is copied into the request and
	 * into the result extras.
	 */
	public String startTime = "", endTime = "";
	/**
	 * Handed to the date-time picker as the value it opens with.
	 */
	Date startDate, endDate;

	private PreferencesHelper preferences;

	/**
	 * Kept after onCreate; 2 and 4 select specific titles, any other value the generic query
	 * title.
	 */
	int requestCode;

	/** 初始化视图 */
	private void initViews() {
		startTimeButton = (Button) findViewById(R.id.btn_alarm_query_start_time);
		endTimeButton = (Button) findViewById(R.id.btn_alarm_query_end_time);

		backButton = (ImageView) findViewById(R.id.iv_inner_title_left);
		queryLayout = (LinearLayout) findViewById(R.id.ll_alarm_query);

		backButton.setOnClickListener(new AlarmQueryCancelClickListener(this));
		startTimeButton.setOnClickListener(new TimePickerListener());
		endTimeButton.setOnClickListener(new TimePickerListener());
		queryLayout.setOnClickListener(new AlarmQueryConfirmClickListener(this));
	}

	/** 根据请求码设置标题 */
	private void initTitle(int code) {
		TextView titleTV = (TextView) findViewById(R.id.tv_inner_title_center);
		titleTV.setText(R.string.query);
		// Example: code 2 shows the shop-around title, 4 the cloud-storage title, and the default
		// 1 or any other value the plain query title.
		switch (code) {
		case 2:
			titleTV.setText(R.string.shop_around_query);
			break;
		case 4:
			titleTV.setText(R.string.cloud_storage_query);
			break;
		default:
			titleTV.setText(R.string.query);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm_query);
		preferences = new PreferencesHelper(this);
		// 获取启动此界面的请求码
		requestCode = getIntent().getIntExtra("requestCode", 1);
		// 根据请求码设置标题
		initTitle(requestCode);
		initViews();
	}

	/**
	 * Messages posted to this handler are processed by AlarmQueryHandlerCallback, which holds this
	 * activity.
	 */
	Handler handler = new Handler(new AlarmQueryHandlerCallback(this));

	/**
	 * Both time buttons share one class; onClick tells them apart by view id.
	 */
	class TimePickerListener implements View.OnClickListener {
		final AlarmQueryActivity activity = AlarmQueryActivity.this;

		private TimePickerListener() {
		}

		// 选择起始时间
		private void pickStartTime() {
			// Opens the picker preset to the current start date; the result comes back through
			// StartTimeSetListener.
			DatePickerUtils.getInstance(AlarmQueryActivity.this)
					.datetimePicker(startDate,
							AlarmQueryActivity.this
									.getString(R.string.query_start_time),
							new StartTimeSetListener(this));
		}

		// 选择结束时间
		private void pickEndTime() {
			// Mirrors pickStartTime, using endDate as the preset and EndTimeSetListener to receive
			// the choice.
			DatePickerUtils.getInstance(AlarmQueryActivity.this)
					.datetimePicker(endDate,
							AlarmQueryActivity.this
									.getString(R.string.query_end_time),
							new EndTimeSetListener(this));
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_alarm_query_start_time:
				pickStartTime();
				break;
			case R.id.btn_alarm_query_end_time:
				pickEndTime();
				break;
			default:
				break;
			}
		}

	}

	/** 向云存储请求数据 */
	void requestCloudStorage(PDialogListener dialogListener) {
		CloudStorageRequest request = new CloudStorageRequest();
		request.setIpcId(Long.parseLong(""));
		request.setCameraId(1);
		// The time strings go in unchanged, so they carry whatever format was stored in startTime
		// and endTime.
		request.setBeginTime(startTime);
		request.setEndTime(endTime);
		request.setRecordType(1);
		request.setType(0);

		PersonManager.getPersonManager().doCloudStorageQuery(
				request, dialogListener);
	}

	/** 请求报警列表 */
	void requestAlarmList(PDialogListener dialogListener) {
		AlarmNotifyRequest request = new AlarmNotifyRequest();
		request.setStartIndex(1);
		request.setLimit(0);
		request.setStartTime(startTime);
		request.setEndTime(endTime);

		PersonManager.getPersonManager().doGetAlarmList(
				request, new PDialogListener(this));
	}

	/** 返回查询结果 */
	void returnResult(JSONObject returnJson) {
		// A null response is treated as a caller error and thrown rather than returned as an empty
		// result.
		if (returnJson == null)
			throw new IllegalArgumentException("Missing necessary parameters");
		// 如果请求成功，返回
		Intent intent = new Intent();
		intent.putExtra("start_time", startTime);
		intent.putExtra("end_time", endTime);
		// The response travels as its JSON text under "data", so the receiving activity must parse
		// it back.
		intent.putExtra("data", returnJson.toString());
		setResult(RESULT_OK, intent);
		finish();
	}

	/** 关闭进度条 */
	final void dismissDialog() {
		// Does nothing while dialogListener is null, which it stays until something assigns it.
		if (dialogListener != null) {
			dialogListener.dismissPD();
		}
	}

	/** 请求成功，返回 */
	void finishWithoutData(JSONObject returnJson) {
		if (returnJson == null)
			throw new IllegalArgumentException("Missing necessary parameters");
		// Unlike returnResult, no extras are attached; the caller only learns that the request
		// succeeded.
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Package-private, so the connection and callback objects built with this activity can reach
	 * the bound service and its listeners.
	 */
	MsgService msgService;
	MainListeners mainListeners;
	MainCallback mainCallback = new AlarmQueryCallback(this);

	private ServiceConnection serviceConnection = new AlarmServiceConnection(this);

	PDialogListener dialogListener;

	@Override
	protected void onResume() {
		super.onResume();
		// Binds in onResume and unbinds in onStop; BIND_AUTO_CREATE starts MsgService if it is not
		// already running.
		bindService(new Intent(this, MsgService.class), serviceConnection,
				BIND_AUTO_CREATE);
	}

	@Override
	public void onStop() {
		super.onStop();
		unbindService(serviceConnection);
	}

}
