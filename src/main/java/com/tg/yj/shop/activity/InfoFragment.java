/*
 * Shows the day's alarm messages in a pull-to-refresh list, and switches between the list and an
 * empty-state layout depending on whether the shared alarmList has entries. On first creation a
 * static query asks for alarms from 00:00:00 to 23:59:59 of the current date. getAlarmSuccess and
 * getAlarmFail post tasks onto the fragment's Handler. handleAlarmJson parses a response, merges
 * it into alarmList and redraws. Footer pulls schedule an AlarmRequestTask, and fillAlarmList
 * either appends a page and advances pageIndex or replaces the list, depending on isLoadMore.
 * AlarmAdapter reads alarmList directly, so every change to that list has to be followed by
 * notifyDataSetChanged before the rows reflect it.
 */
package com.tg.yj.shop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.AlarmInfo;
import com.tg.yj.shop.adapter.CameraInfo;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.adapter.PullToRefreshView;
import com.tg.yj.shop.alarm.AlarmNotifyRequest;
import com.tg.yj.shop.request.ConfirmAlarmNotifyRequest;
import com.tg.yj.shop.service.PersonManager;
import com.tg.yj.shop.utils.IPCListUtils;
import com.tg.yj.shop.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoFragment extends TabFragment implements
		PullToRefreshView.OnFooterRefreshListener,
		PullToRefreshView.OnHeaderRefreshListener {
	private ListView alarmListView;

	private Context context;
	private PDialogListener pDialogListener;

	public InfoFragment() {
	}

	PullToRefreshView pullToRefreshView;
	/**
	 * Raw list of AlarmInfo entries; it is reassigned rather than cleared in several places, which
	 * works because AlarmAdapter reads this field on every call instead of holding its own
	 * reference.
	 */
	List alarmList = new ArrayList();
	private AlarmAdapter alarmAdapter;
	private LinearLayout alarmLayout;
	private LinearLayout noAlarmLayout;

	@Override
	@SuppressLint("InflateParams")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the root layout params from the XML are not applied.
		View view = inflater.inflate(R.layout.fragment_message_page, null);
		noAlarmLayout = (LinearLayout) view.findViewById(R.id.ll_no_alarm);
		alarmLayout = (LinearLayout) view.findViewById(R.id.ll_alarm_message);
		// Needs both layouts found above; while alarmList is still empty the empty-state layout
		// shows until data arrives.
		hasAlarm();

		pullToRefreshView = (PullToRefreshView) view
				.findViewById(R.id.ptrv_alarm_list);
		// Header pulls get no listener here, so only footer pulls reach this fragment.
		pullToRefreshView.setOnHeaderRefreshListener(null);
		pullToRefreshView.setOnFooterRefreshListener(this);

		alarmListView = (ListView) view.findViewById(R.id.lv_alarm);
		// alarmAdapter already exists because onCreate runs before onCreateView in the fragment
		// lifecycle.
		alarmListView.setAdapter(alarmAdapter);
		return view;
	}

	public void hasAlarm() {
		if (alarmList.size() > 0) {
			alarmLayout.setVisibility(View.VISIBLE);
			noAlarmLayout.setVisibility(View.GONE);
		} else {
			alarmLayout.setVisibility(View.GONE);
			noAlarmLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.i("aaaaaaaaaaa  " + "info : " + "onCreate");
		context = getActivity();
		alarmAdapter = new AlarmAdapter();
		// firstLoad is an instance field, so the query is sent at most once per fragment instance,
		// not again when only the view is recreated.
		if (firstLoad) {
			firstLoad = false;
			alarmNotifyQuery();
		}
	}

	private boolean firstLoad = true;

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 carries a filtered query result: its time range replaces the static
		// startTime and endTime, and the "data" extra holds the raw response JSON.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1) {
				startTime = data.getStringExtra("start_time");
				endTime = data.getStringExtra("end_time");

				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(data.getStringExtra("data"));
					// Paging is reset and the old entries dropped only after the JSON has parsed;
					// if it is malformed the catch only logs it, and alarmList and pageIndex keep
					// their previous values.
					pageIndex = 2;
					alarmList = new ArrayList();
					getAlarmSuccess(jsonObject);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onResume() {
		LogUtil.i("aaaaaaaaaaa  " + "info : " + "onResume");
		super.onResume();
	}

	/**
	 * Created on the thread that constructs the fragment, so tasks posted by getAlarmSuccess and
	 * getAlarmFail run on that thread's looper.
	 */
	Handler handler = new Handler();

	class AlarmAdapter extends BaseAdapter {
		final InfoFragment fragment = InfoFragment.this;

		@Override
		public int getCount() {
			return alarmList.size();
		}

		@Override
		public Object getItem(int position) {
			return alarmList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			AlarmViewHolder holder = null;
			// Row recycling: a new row is inflated and its views cached in an AlarmViewHolder tag
			// only when the ListView offers no view to reuse.
			if (view == null) {
				view = LayoutInflater.from(context).inflate(
						R.layout.list_item_alarm, null);
				holder = new AlarmViewHolder();
				holder.checkBox = (CheckBox) view
						.findViewById(R.id.list_item_cb_alarm_check);
				holder.expandBox = (CheckBox) view
						.findViewById(R.id.list_item_cb_alarm_expand);
				holder.titleView = (TextView) view
						.findViewById(R.id.list_item_tv_alarm_title);
				holder.readIcon = (ImageView) view
						.findViewById(R.id.list_item_iv_alarm_is_read);
				holder.timeView = (TextView) view
						.findViewById(R.id.list_item_tv_alarm_time);
				holder.recordButton = (Button) view
						.findViewById(R.id.list_item_btn_alarm_record);

				holder.liveButton = (Button) view
						.findViewById(R.id.list_item_btn_alarm_live);
				holder.operationLayout = (LinearLayout) view
						.findViewById(R.id.list_item_ll_operation);
				view.setTag(holder);
			} else {
				holder = (AlarmViewHolder) view.getTag();
			}

			// Listeners are replaced before each setChecked, so a change callback on a recycled
			// row fires for this position, not the one the row showed before.
			holder.expandBox.setOnCheckedChangeListener(new AlarmExpandListener(
					this, position, holder));
			final boolean isExpand = ((AlarmInfo) alarmList.get(position))
					.isExpand();
			holder.expandBox.setChecked(isExpand);

			holder.checkBox.setOnCheckedChangeListener(new AlarmCheckListener(
					this, position));

			boolean isCheck = ((AlarmInfo) alarmList.get(position)).isCheck();
			holder.checkBox.setChecked(isCheck);

			holder.titleView
					.setText(((AlarmInfo) alarmList.get(position)).getTitle());
			boolean isRead = ((AlarmInfo) alarmList.get(position)).isRead();
			// The unread marker shows only while the alarm is unread.
			holder.readIcon.setVisibility(isRead ? View.GONE : View.VISIBLE);

			holder.timeView
					.setText(((AlarmInfo) alarmList.get(position)).getTime());

			// Both buttons receive the row position in both constructor arguments.
			holder.recordButton.setOnClickListener(new BackplayClickListener(
					this, position, position));
			holder.liveButton.setOnClickListener(new LiveVideoClickListener(
					this, position, position));
			return view;
		}

		/**
		 * Sends a processed confirmation for one row; the message id is the AlarmInfo id parsed as
		 * an int, so a non-numeric id throws NumberFormatException before any request is sent.
		 */
		final void confirmAlarm(int position) {
			ConfirmAlarmNotifyRequest request = new ConfirmAlarmNotifyRequest();
			AlarmInfo info = (AlarmInfo) alarmList.get(position);
			request.setMsgId(Integer.parseInt(info.getId()));
			PersonManager personManager = PersonManager.getPersonManager();
			ReadConfirmListener readConfirmListener = new ReadConfirmListener(
					this, position);
			personManager.doConfirmAlarmProcessed(request, readConfirmListener);
		}

		class AlarmViewHolder {
			CheckBox checkBox;
			CheckBox expandBox;
			TextView titleView;
			TextView timeView;
			ImageView readIcon;
			Button recordButton;
			Button liveButton;
			LinearLayout operationLayout;
		}

	}

	/**
	 * Builds a fresh list from the "data" array; the local alarmList shadows the field, so the
	 * fragment's list is untouched here. A flag of 0 marks the alarm read, "context" becomes the
	 * title, and every entry starts collapsed and unchecked. A JSONException stops parsing and
	 * returns the entries read so far, for example an empty list if "data" is missing.
	 */
	public List parseAlarmListJson(JSONObject object) {
		List alarmList = new ArrayList();
		try {
			JSONArray jsonArray = object.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				AlarmInfo info = new AlarmInfo();
				info.setId(jsonObject.getString("id"));
				info.setNid(jsonObject.getString("nid"));
				info.setCid(jsonObject.getInt("cid"));
				info.setRead((jsonObject.getInt("flag") == 0));
				info.setTime(jsonObject.getString("time"));
				info.setType(jsonObject.getInt("type"));
				info.setTitle(jsonObject.getString("context"));
				info.setExpand(false);
				info.setCheck(false);
				alarmList.add(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return alarmList;
	}

	/**
	 * Updates every entry's check flag, then redraws once at the end rather than once per item.
	 */
	public void selectAllOrNone(boolean isChecked) {
		for (int i = 0; i < alarmList.size(); i++) {
			AlarmInfo alarmInfo = (AlarmInfo) alarmList.get(i);
			if (alarmInfo.isCheck() != isChecked) {
				alarmInfo.setCheck(isChecked);
			}
		}
		alarmAdapter.notifyDataSetChanged();
	}

	/**
	 * Keeps only unchecked entries in a new list; when nothing remains, the host is told through
	 * actAction that zero items are checked.
	 */
	public void deleteSelected() {
		List newAlarmList = new ArrayList();
		for (int i = 0; i < alarmList.size(); i++) {
			AlarmInfo alarmInfo = (AlarmInfo) alarmList.get(i);
			if (!alarmInfo.isCheck()) {
				newAlarmList.add(alarmInfo);

			}
		}
		alarmList = newAlarmList;
		if (alarmList.size() == 0) {
			actAction.onNotifyCheckedCount(0);
		}
		alarmAdapter.notifyDataSetChanged();
	}

	/**
	 * Matches did against each camera id converted to a string and returns the first match's
	 * online state; no match, or an empty camera list, yields false.
	 */
	public boolean getIPCStatus(String did) {
		boolean flag = false;
		List cameraList = IPCListUtils.getCameraList();
		for (int i = 0; i < cameraList.size(); i++) {
			CameraInfo cameraInfo = (CameraInfo) cameraList.get(i);
			if (did.equals(cameraInfo.getId() + "")) {
				flag = cameraInfo.isOnline();
				break;
			}
		}
		return flag;
	}

	/**
	 * Does no work itself: the response is wrapped in a FooterRefreshTask and posted to handler,
	 * so it runs on the handler's thread instead of the caller's.
	 */
	public void getAlarmSuccess(JSONObject object) {
		LogUtil.i("aaaaaaaaaaaaa " + "main getAlarmSuccess"
				+ object.toString());
		FooterRefreshTask task = new FooterRefreshTask(this, object);
		handler.post(task);

	}

	public void getAlarmFail(int state) {
		ErrorInfoTask task = new ErrorInfoTask(this, state);
		handler.post(task);
	}

	/**
	 * Static, so the range is shared by every instance and is set both by alarmNotifyQuery and by
	 * a filtered result in onActivityResult.
	 */
	static String startTime;
	static String endTime;

	/**
	 * Queries one calendar day in the device's default locale: a date D formatted as yyyy-MM-dd
	 * yields the range D 00:00:00 through D 23:59:59. The request starts at index 1 with a limit
	 * of 0.
	 */
	public static void alarmNotifyQuery() {
		AlarmNotifyRequest request = new AlarmNotifyRequest();
		String time = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
				.format(new Date());
		startTime = time + " 00:00:00";
		endTime = time + " 23:59:59";
		PDialogListener listener = new PDialogListener();
		request.setStartIndex(1);
		request.setLimit(0);
		request.setStartTime(startTime);
		request.setEndTime(endTime);
		PersonManager.getPersonManager().doGetAlarmList(request, listener);
	}

	/**
	 * Starts at 2 and is reset to 2 after a filtered result; fillAlarmList advances it only after
	 * appending a page.
	 */
	int pageIndex = 2;
	boolean isLoadMore = false;

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Delays the header task by one second; onFooterRefresh uses a 1 ms delay, which still
		// defers its task to a later pass of the view's message queue.
		pullToRefreshView.postDelayed(new HeaderRefreshTask(this), 1000);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		pullToRefreshView.postDelayed(new AlarmRequestTask(this), 1);

	}

	/**
	 * A null response throws IllegalArgumentException. Otherwise the parsed entries are merged,
	 * the empty-state layout is re-evaluated and the list redrawn, in that order so hasAlarm sees
	 * the updated size.
	 */
	final void handleAlarmJson(JSONObject object) {
		if (object == null) {
			throw new IllegalArgumentException("Missing necessary parameters");
		}
		List list = parseAlarmListJson(object);
		fillAlarmList(list);
		hasAlarm();
		alarmAdapter.notifyDataSetChanged();
	}

	public void fillAlarmList(List newAlarms) {
		// isLoadMore is one-shot: it is cleared here, so each load-more request appends exactly
		// one page. Example: with pageIndex 2 and isLoadMore true, the entries are appended and
		// pageIndex becomes 3; with isLoadMore false, the new list replaces the old one and
		// pageIndex stays.
		if (isLoadMore) {
			isLoadMore = false;
			pageIndex = pageIndex + 1;
			if (alarmList == null) {
				alarmList = new ArrayList();
			}
			alarmList.addAll(newAlarms);
		} else {
			alarmList = newAlarms;
		}
	}

	/**
	 * pDialogListener may be null, in which case this is a no-op.
	 */
	final void dismissDialog() {
		if (pDialogListener != null) {
			pDialogListener.dismissPD();
		}
	}
}
