/*
 * Lists the cloud recordings of one camera, identified by the ipc_id extra, and queries them
 * through PersonManager.doCloudStorageQuery for a time range. The range is either today up to now
 * (getCloudVideoList) or a whole day picked on another screen (onActivityResult).
 * showCloudVideoList replaces videoList from the reply's fileList array, refreshes the adapter and
 * switches between the day header and the no-data image. MsgService is bound in onCreate and
 * unbound in every onStop, and isActive records whether a stop has happened so that onResume can
 * rebind. The handler and callback fields are built with this activity.
 */
package com.tg.yj.shop.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.CloudVideoInfo;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.request.CloudStorageRequest;
import com.tg.yj.shop.service.MainCallback;
import com.tg.yj.shop.service.MsgService;
import com.tg.yj.shop.service.PersonManager;
import com.tg.yj.shop.utils.LogUtil;
import com.tg.yj.shop.utils.ToolUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
* 类说明 ：云录像
*/
public class CloudVideoActivity extends BaseActivity {
	
	ListView listView;
	TextView titleView;
	ImageView backButton;
	TextView rightButton;
	CloudVideoAdapter adapter;
	/**
	 * service may still be null when onStop runs, so it is checked before the callback is removed.
	 */
	MsgService service;
	MsgService.MyBinder binder;
	
	/**
	 * 0 when the ipc_id extra is missing.
	 */
	long ipcId;

	/** 云录像数据list **/
	List videoList = new ArrayList();

	private PDialogListener dialogListener;

	private TextView dayView;
	private ImageView noDataImage;
	
	/**
	 * Starts true so that the onResume right after onCreate does not bind a second time.
	 */
	boolean isActive = true;

	@SuppressLint("HandlerLeak")
	Handler handler = new CloudVideoHandler(this);

	MainCallback callback = new CloudVideoCallback(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK with request 4 passes null, which only shows the error tip. Result 6 with
		// request 0 takes the picked DATE extra and queries that whole day.
		if (resultCode == RESULT_OK) {
			if (requestCode == 4) {
				showCloudVideoList(null);
			}
		} else if (resultCode == 6) {
			if (requestCode == 0) {
				Date beg = (Date) data.getExtras().getSerializable("DATE");
				SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
				String day = sf.format(beg);
				// A picked day D becomes the range "D 00:00:00" to "D 23:59:59". The
				// dialogListener field is passed as it is, and it stays null until
				// getCloudVideoList has made one.
				queryCloudVideo(dialogListener, day + " 00:00:00", day + " 23:59:59");
			}
		}
	}

	private void queryCloudVideo(PDialogListener dialogListener, String startTime, String endTime) {
		CloudStorageRequest cloudStorageRequest = new CloudStorageRequest();
		cloudStorageRequest.setIpcId(ipcId);
		// Camera id 1, record type 1 and type 0 match the values used in getCloudVideoList.
		cloudStorageRequest.setCameraId(1);
		cloudStorageRequest.setBeginTime(startTime);
		cloudStorageRequest.setEndTime(endTime);
		cloudStorageRequest.setRecordType(1);
		cloudStorageRequest.setType(0);
		PersonManager.getPersonManager().doCloudStorageQuery(cloudStorageRequest, dialogListener);
	}

	/**
	 * 
	 * 函数介绍：获取云录像列表
	 */

	@SuppressWarnings("static-access")
	public void getCloudVideoList() {
		if (ToolUtils.isNetworkAvailable(this)) {
			final CloudStorageRequest cloudStorageRequest = new CloudStorageRequest();
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			Calendar calendar = Calendar.getInstance(Locale.getDefault());
			cloudStorageRequest.setIpcId(ipcId);
			cloudStorageRequest.setCameraId(1);
			// The end time is formatted before the hour, minute and second are zeroed; done the
			// other way round, both ends would be midnight. At 14:25:10, the range runs from today
			// 00:00:00 to today 14:25:10.
			cloudStorageRequest.setEndTime(sf.format(calendar.getTime()));
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			cloudStorageRequest.setBeginTime(sf.format(calendar.getTime()));
			cloudStorageRequest.setRecordType(1);
			cloudStorageRequest.setType(0);
			// Made once and reused by later queries and by dismissDialog.
			if (dialogListener == null) {
		        dialogListener = new CloudVideoDialogListener(this, this);  
		    } 
			PersonManager.getPersonManager().doCloudStorageQuery(cloudStorageRequest, dialogListener);

		} else {
			Toast.makeText(this, getString(R.string.family_networkconnent), Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * 
	 * 函数介绍：跟新云录像列表
	 */
	@SuppressWarnings("static-access")
	final void showCloudVideoList(JSONObject jsonObject) {
		
		// On null only a tip is shown, and the current list and views are kept.
		if(jsonObject == null){
			ToolUtils.showTip(this, R.string.get_cloud_exception);
			return;
		}
		// A new list replaces the old one; the adapter reads the field on each call, so it sees
		// the new list after the notify below.
		videoList = new ArrayList();
		String jsonstr = jsonObject.toString();
		LogUtil.i(jsonstr);
		// A JSON error partway through keeps the items already parsed, and the adapter is still
		// notified.
		try {
			JSONArray array = jsonObject.getJSONArray("fileList");
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				CloudVideoInfo cloudvideoinfo = new CloudVideoInfo();
				cloudvideoinfo.setId(obj.getInt("fileid"));
				cloudvideoinfo.setSize((obj.getInt("filesize")));
				cloudvideoinfo.setType(obj.getInt("recordtype"));
				String startTime = obj.getString("starttime");
				cloudvideoinfo.setStartTime(startTime);
				cloudvideoinfo.setEndTime(obj.getString("endtime"));
				videoList.add(cloudvideoinfo);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		adapter.notifyDataSetChanged();
		if(videoList.size() <= 0){
			ToolUtils.showTip(this, R.string.no_cloud_data);
			dayView.setVisibility(View.GONE);
			noDataImage.setVisibility(View.VISIBLE);
		}else{
			dayView.setVisibility(View.VISIBLE);
			noDataImage.setVisibility(View.GONE);
		}

	}

	class CloudVideoAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return videoList.size();
		}

		@Override
		public Object getItem(int position) {
			return videoList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder holder;
			if (view == null) {
				holder = new ViewHolder();
				view = LayoutInflater.from(CloudVideoActivity.this).inflate(R.layout.list_item_cloud_video, null);
				holder.timeView = (TextView) view.findViewById(R.id.list_item_cloud_video_time);
				holder.sizeView = (TextView) view.findViewById(R.id.list_item_cloud_video_size);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			// The day header takes the first 10 characters ("yyyy-MM-dd") of the start time of
			// whichever row was bound last.
			dayView.setText(((CloudVideoInfo) videoList.get(position)).getStartTime().substring(0, 10));
			dayView.setVisibility(View.VISIBLE);
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String time = "";
			try {
				Date beg = sf.parse(((CloudVideoInfo) videoList.get(position)).getStartTime());
				Date end = sf.parse((((CloudVideoInfo) videoList.get(position)).getEndTime()));
				// Start 10:00:00 and end 11:02:05 give 3725000 ms, so hour = 1, min = 62 - 60 = 2
				// and sec = 3725 - 3600 - 120 = 5. substring(10, 19) is " HH:mm:ss", with its
				// leading space.
				long duration = end.getTime() - beg.getTime();
				long hour = duration / 3600000;
				long min = duration / 60000 - hour * 60;
				long sec = duration / 1000 - hour * 60 * 60 - min * 60;
				time = getString(R.string.clout_item_txt1, ((CloudVideoInfo) videoList.get(position)).getStartTime().substring(10, 19), hour, min,
						sec);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// If either time fails to parse, time stays empty and the row shows no time text.
			holder.timeView.setText(time);
			holder.sizeView.setText(getString(R.string.file_size) + ToolUtils.formatFileSize(((CloudVideoInfo) videoList.get(position)).getSize()));
			return view;
		}

		class ViewHolder {
			TextView timeView;
			TextView sizeView;
		}

	}

	public void initTitle() {
		backButton = (ImageView) findViewById(R.id.iv_inner_title_left);
		backButton.setOnClickListener(new CloudVideoCloseListener(this));
		titleView = (TextView) findViewById(R.id.tv_inner_title_center);
		titleView.setText(getString(R.string.cloud_video));
		rightButton = (TextView) findViewById(R.id.tv_inner_title_right);
		rightButton.setVisibility(View.VISIBLE);
		Drawable drawable = getResources().getDrawable(R.drawable.selector_btn_search);
		// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
		// minimum size first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		rightButton.setCompoundDrawables(null, null, drawable, null);
		rightButton.setOnClickListener(new CalendarClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cloud_video);
		Intent data = getIntent();
		ipcId = data.getLongExtra("ipc_id", 0L);
		initTitle();
		noDataImage = (ImageView) findViewById(R.id.iv_no_cloud_img);
		listView = (ListView) findViewById(R.id.lv_cloud_video);
		dayView = (TextView) findViewById(R.id.list_item_cloud_video_day);
		listView.setOnItemClickListener(new CloudVideoItemClickListener(this));
		adapter = new CloudVideoAdapter();
		listView.setAdapter(adapter);
		Intent intent = new Intent(this, MsgService.class);
		// The service is bound here and unbound in onStop; onResume rebinds it only after a stop,
		// which keeps the bind and unbind calls in pairs.
		// Today's recordings are asked for once the service is bound, so the reply finds this
		// screen's callback.
		bindService(intent, connection, BIND_AUTO_CREATE);
	}
	
	/**
	 * Instance field initializers run before onCreate, so this is not null when bindService is
	 * first called.
	 */
	private ServiceConnection connection = new CloudVideoServiceConnection(this);

	@Override
	protected void onResume() {
		super.onResume();
		if(!isActive){
			Intent intent = new Intent(this, MsgService.class);
			bindService(intent, connection, BIND_AUTO_CREATE);
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Makes the next onResume bind again.
		isActive = false;
		// The rebind in onResume sets the callback again.
		if (service != null) {
			service.removeCallback(callback);
		}
		unbindService(connection);
	}
	
	/**
	 * Does nothing when no query has created the listener yet.
	 */
	final void dismissDialog() {
		if(dialogListener!=null) {
			dialogListener.dismissPD();
		}
	}

}
