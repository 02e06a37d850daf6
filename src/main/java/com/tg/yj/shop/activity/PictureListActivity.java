/*
 * Shows a camera channel's pictures in a list with one row per day, where each row holds a grid of
 * that day's pictures, and can save those pictures to a temp folder on storage.
 * requestSnapshotList asks PersonManager for the pictures between two times. parseSnapshotListJson
 * takes a reply's JSON, sorts and groups it into the shared dates, picturesByDate and urls fields,
 * and refreshes the list. The adapters read those fields on every call. getImages copies the
 * grouped pictures to a background thread that downloads missing files and posts message 2 to
 * downloadHandler for each one saved. MsgService is bound in onResume and unbound in onPause.
 */
package com.tg.yj.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.request.GetAllPictureRequest;
import com.tg.yj.shop.service.MainCallback;
import com.tg.yj.shop.service.MsgService;
import com.tg.yj.shop.service.PersonManager;
import com.tg.yj.shop.utils.ToolUtils;
import com.tg.yj.shop.view.CustomGridView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PictureListActivity extends BaseActivity{
	ListView snapshotListView;
	TimeLineAdapter timeLineAdapter;
	/**
	 * Keys are day strings and values are ArrayLists of PictureItem; LinkedHashMap keeps insertion
	 * order, so the days stay in the same order as the dates list.
	 */
	LinkedHashMap picturesByDate;
	/**
	 * Day strings in display order, in step with the keys of picturesByDate; list row n shows
	 * dates[n].
	 */
	ArrayList dates;
	/**
	 * Every picture URL flattened in day order, so a day's start offset plus a grid index gives
	 * that picture's slot here.
	 */
	ArrayList urls;
	
	String tempPath;
	DisplayImageOptions displayOptions;
	ImageLoader imageLoader;
	
	long ipcId;
	int channelId;
	
	ImageView titleLeftView;
	TextView titleCenterView;
	ImageView titleRightView;
	
	MsgService msgService;
	boolean initialLoad = true;
	String searchStartTime;
	String searchEndTime;
	
	Comparator timeComparator = new SnapshotDateComparator(this);
	MainCallback mainCallback = new SnapshotCallback(this);
	Handler downloadHandler = new PictureListHandler(this);
	ServiceConnection serviceConnection = new PictureListServiceConnection(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_around_image);
		
		// Missing extras fall back to node id 0 and channel 1.
		ipcId = getIntent().getLongExtra("ipc_id", 0);
		channelId = getIntent().getIntExtra("cid", 1);
		// 获取实例
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.no_image)
				.showImageForEmptyUri(R.drawable.no_image)
				.showImageOnFail(R.drawable.no_image).cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
		imageLoader = ImageLoader.getInstance();
		// onDestroy destroys this singleton, so each new instance of the screen initializes it
		// again here.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// 初始化列表数据
		urls = new ArrayList();
		dates = new ArrayList();
		picturesByDate = new LinkedHashMap();
		timeLineAdapter = new TimeLineAdapter();
		// The trailing slash lets a file name be appended directly when building download paths.
		tempPath = ToolUtils.getSDPath(this) + "/" + ToolUtils.getUserPath(this)
				+ "/temp/";
		File dir = new File(tempPath);
		// mkdirs creates any missing parent folders as well, so the download thread can write
		// straight into this path.
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// 初始化组件
		initTitleBar();
		initListView();
	}
	
	private void initTitleBar() {
		// 标题栏
		titleLeftView = (ImageView) findViewById(R.id.iv_inner_title_left);
		titleLeftView.setOnClickListener(new PictureListCancelClickListener(this));
		titleCenterView = (TextView) findViewById(R.id.tv_inner_title_center);
		titleCenterView.setText(getString(R.string.shop_round));
		titleRightView = (ImageView) findViewById(R.id.iv_inner_title_right);
		titleRightView.setImageResource(R.drawable.selector_btn_search);
		titleRightView.setVisibility(View.VISIBLE);
		titleRightView.setOnClickListener(new PictureListAlarmClickListener(this));
	}


	/*
	 * 解析图片列表数据
	 */
	private void parsePictureList(JSONObject picItem) {
		try {
			final JSONArray array = picItem.getJSONArray("fileList");
			// With an empty list, the previous dates, urls and map stay unchanged and only a tip
			// is shown.
			if (array.length() > 0) {
				ArrayList times = new ArrayList();
				int size = array.length();
				for (int i = 0; i < size; i++) {
					JSONObject item = array.getJSONObject(i);
					// 解析当前位置的图片数据
					PictureItem pictureItem = new PictureItem();
					pictureItem.fileId = item.getInt("fileid");
					pictureItem.fileName = item.getString("filename");
					pictureItem.fileUrl = item.getString("fileurl");
					pictureItem.fileSize = item.getInt("filesize");
					pictureItem.time = item.getString("filetime");
					times.add(pictureItem);
				}
				// Sorting happens before grouping, so each day's pictures and the order of the
				// days both follow the comparator.
				Collections.sort(times, timeComparator);
				// 重新排列图片url和时间列表
				dates = new ArrayList();
				urls = new ArrayList();
				picturesByDate = new LinkedHashMap();
				for (int i = 0, len = times.size(); i < len; i++) {
					PictureItem item = (PictureItem) times.get(i);
					// 按日期归类显示
					String dateString = item.time.substring(0, 10);
					ArrayList thisDayList;
					// The first picture of a day adds the day to dates and creates its list; later
					// pictures of the same day append to that list.
					if (picturesByDate.containsKey(dateString)) {
						thisDayList = (ArrayList) picturesByDate.get(dateString);
					} else {
						dates.add(dateString);
						thisDayList = new ArrayList();
						picturesByDate.put(dateString, thisDayList);
					}
					thisDayList.add(item);
					// urls is filled in the same pass, so its order matches the flattened days.
					urls.add(item.fileUrl);
				}
			} else {
				ToolUtils.showTip(this, R.string.no_image);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private void initListView() {
		snapshotListView = (ListView) findViewById(R.id.lv_snapshot_list);
		// The loader pauses during fling only, not during ordinary scrolling.
		snapshotListView.setOnScrollListener(new PauseOnScrollListener(
				imageLoader, true, false));
		snapshotListView.setAdapter(timeLineAdapter);
	}

	/*
	 * 下载gridview中显示的图片
	 */
	public void getImages() {
		// Copies the grouped pictures into a separate list so the thread does not iterate the day
		// lists directly.
		ArrayList list = new ArrayList();
		for (int i = 0; i < dates.size(); i++) {
			list.addAll((ArrayList) picturesByDate.get(dates.get(i)));
		}
		new PictureDownloadThread(list).start();
	};

	/*
	 * 多线程开启图片下载
	 */
	class PictureDownloadThread extends Thread {
		List pictures;

		public PictureDownloadThread(List times) {
			this.pictures = times;
		}

		@Override
		public void run() {
			super.run();
			for (int j = 0; j < pictures.size(); j++) {
				String url = ((PictureItem) pictures.get(j)).fileUrl;
				String name = ((PictureItem) pictures.get(j)).fileName;
				File imageFile = new File(tempPath + name);
				// File names come from the server; a name whose canonical path falls outside the
				// temp folder, for example one that climbs up with "..", is skipped.
				if (!isInsideTempDir(imageFile)) {
					continue;
				}
				// A file already in the temp directory is never fetched again; a failed download
				// deletes its part, so the next run fetches it again.
				if (!imageFile.exists()) {
					try {
						URL inputUrl = new URL(url);
						HttpURLConnection conn = (HttpURLConnection) inputUrl
								.openConnection();
						conn.setRequestMethod("GET");
						// Only the connect step is limited to 4000 ms.
						conn.setConnectTimeout(4000);
						int statusCode = conn.getResponseCode();
						// Any status other than 200 writes nothing and sends no message, so the
						// picture is tried again on the next run.
						if (statusCode == 200) {
							InputStream inputStream = conn.getInputStream();
							FileOutputStream outputStream = new FileOutputStream(
									imageFile, false);
							byte[] buffer = new byte[1024];
							int len = -1;
							// Copies in 1024-byte chunks until read returns -1 at end of stream.
							while ((len = inputStream.read(buffer)) > 0) {
								outputStream.write(buffer, 0, len);
								outputStream.flush();
							}
							outputStream.close();
							inputStream.close();
							conn.disconnect();
							// Sent once per file saved, not once per batch.
							downloadHandler.obtainMessage(2).sendToTarget();
						}
					} catch (Exception e) {
						e.printStackTrace();
						imageFile.delete();
					}
				}
			}
		}

		private boolean isInsideTempDir(File file) {
			try {
				// Adding the separator stops a sibling folder whose name begins with the temp
				// folder's name from passing the prefix test.
				String base = new File(tempPath).getCanonicalPath() + File.separator;
				return file.getCanonicalPath().startsWith(base);
			} catch (IOException e) {
				// A path that cannot be resolved is treated as outside and skipped.
				return false;
			}
		}
	}
	
	/**
	 * 时间轴适配器
	 */
	class TimeLineAdapter extends BaseAdapter {
		final PictureListActivity activity = PictureListActivity.this;

		@Override
		public int getCount() {
			// One row per day, which equals dates.size() while the two stay in step.
			return picturesByDate.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TimeLineHolder holder;
			if(convertView == null){
				holder = new TimeLineHolder();
				// A holder is built only for a newly inflated row; recycled rows reuse the holder
				// kept in their tag.
				convertView = LayoutInflater.from(PictureListActivity.this).inflate(R.layout.list_item_time_line, null);
				holder.timeView = (TextView) convertView.findViewById(R.id.list_item_tv_time);
				holder.gridView = (CustomGridView) convertView.findViewById(R.id.list_item_gv_attendence);
				convertView.setTag(holder);
			}else{
				holder = (TimeLineHolder) convertView.getTag();
			}
			holder.timeView.setText((String)dates.get(position));
			int startOffset = getItemOffset(position);
			ArrayList thisDayList = (ArrayList) picturesByDate.get(dates.get(position));
			// Each bind gets a new grid adapter, so a recycled row never shows the day it showed
			// before.
			PictureGridAdapter pictureGridAdapter = new PictureGridAdapter(thisDayList);
			holder.gridView.setAdapter(pictureGridAdapter);
			holder.gridView.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, false));
			// startOffset goes to the click listener so a tap in this day's grid can be located in
			// the flat, day-ordered picture sequence.
			holder.gridView.setOnItemClickListener(new PictureItemClickListener(this, startOffset));
			return convertView;
		}
		class TimeLineHolder{
			TextView timeView;
			CustomGridView gridView;
		}
		
		/*
		 * 获取图片项在所有图片中的偏移量
		 */
		public int getItemOffset(int position){
			// Adds up the sizes of all earlier days: with days of 3 and 5 pictures, position 2
			// gets offset 8, which is the index of its first picture in urls.
			int itemOffset = 0; 
			for(int i = 0; i < position; i++){
				itemOffset += ((ArrayList) picturesByDate.get(dates.get(i))).size();
			}
			return itemOffset;
		}
	}
	
	class PictureGridAdapter extends BaseAdapter{
		ArrayList items;

		public PictureGridAdapter(ArrayList items) {
			super();
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PictureGridHolder gridHolder;
			if(convertView == null){
				gridHolder = new PictureGridHolder();
				convertView = LayoutInflater.from(PictureListActivity.this).inflate(R.layout.grid_item_snapshot, null);
				gridHolder.imageView = (ImageView) convertView.findViewById(R.id.grid_item_image);
				gridHolder.timeView = (TextView) convertView.findViewById(R.id.grid_item_image_time);
				gridHolder.nameView = (TextView) convertView.findViewById(R.id.grid_item_image_from);
				convertView.setTag(gridHolder);
			}else{
				gridHolder = (PictureGridHolder) convertView.getTag();
			}
			PictureItem imageItem = (PictureItem) items.get(position);
			// The loader uses the no_image drawable while loading, for an empty URL and on
			// failure, and caches results in memory and on disk.
			imageLoader.displayImage(imageItem.fileUrl, gridHolder.imageView, displayOptions);
			gridHolder.timeView.setText(imageItem.time);
			// Names with this marker get the attendance label instead of their own name.
			if(imageItem.fileName.contains("effesvdwaf")){
				gridHolder.nameView.setText(R.string.attendence);
			}else{
				// Shows the text before the first dot, so "cam1.jpg" shows "cam1"; a name that
				// starts with a dot shows an empty label.
				gridHolder.nameView.setText(imageItem.fileName.split("\\.")[0]);
			}
			return convertView;
		}
		class PictureGridHolder{
			ImageView imageView;
			TextView nameView;
			TextView timeView;
		}
		
	}

	class PictureItem {
		int fileId;
		String fileName;
		String fileUrl;
		int fileSize;
		String time;
	}
	
	/*
	 * 重新拉取图片列表
	 */
	public void requestSnapshotList(String startTime, String endTime) {
		GetAllPictureRequest snapshotRequest = new GetAllPictureRequest();
		snapshotRequest.setNodeId(ipcId);
		snapshotRequest.setCid(channelId);
		snapshotRequest.setStartTime(startTime);
		snapshotRequest.setEndTime(endTime);
		// The reply arrives asynchronously; the dialog listener is tied to this screen.
		PersonManager.getPersonManager().doGetAllPicture(snapshotRequest, new PDialogListener(PictureListActivity.this));
	}
	
	/**
	 * Only a RESULT_OK reply carries start_time and end_time; those bound a fresh picture request,
	 * which is sent once the service is bound again, so the reply finds this screen's callback.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other result codes leave the previous search bounds unchanged.
		if(resultCode == RESULT_OK){
			searchStartTime = data.getStringExtra("start_time");
			searchEndTime = data.getStringExtra("end_time");
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		// Clears the memory cache before destroying the loader; destroy undoes the init made in
		// onCreate.
		imageLoader.clearMemoryCache();
		imageLoader.destroy();
	};

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the bind in onResume, so the screen holds the service only while it is in the
		// foreground.
		unbindService(serviceConnection);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Intent intent = new Intent(PictureListActivity.this, MsgService.class);
		bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
	}

	public void parseSnapshotListJson(JSONObject json) {
		// Parsing replaces the shared fields first; the notify call then makes the list rebuild
		// its rows from them.
		parsePictureList(json);
		timeLineAdapter.notifyDataSetChanged();
	}
}
