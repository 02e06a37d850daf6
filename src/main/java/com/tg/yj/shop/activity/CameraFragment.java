/*
 * Shows the user's cameras as a list whose rows read straight from cameraList, which is taken from
 * IPCListUtils when the fragment is created. getCameraInfoSuccess parses a status reply, copies
 * the new flags onto matching entries in place, and sends message 1 to the handler; a failed
 * request sends message 3 instead. The adapter refreshes in onResume, so changes made while the
 * fragment was paused show up then. A pull on the list header posts a polling task one second
 * later. The rows redraw only after notifyDataSetChanged, because nothing else tells the adapter
 * that entries changed.
 */
package com.tg.yj.shop.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.CameraInfo;
import com.tg.yj.shop.adapter.PullToRefreshView;
import com.tg.yj.shop.request.GetCameraInfoRequest;
import com.tg.yj.shop.service.PersonManager;
import com.tg.yj.shop.utils.Constants;
import com.tg.yj.shop.utils.IPCListUtils;
import com.tg.yj.shop.utils.LogUtil;
import com.tg.yj.shop.utils.ToolUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraFragment extends Fragment implements PullToRefreshView.OnFooterRefreshListener,
		PullToRefreshView.OnHeaderRefreshListener {
	
	ListView listView;
	
	PullToRefreshView refreshView;
	
	/**
	 * getCount, getItem and getView read this list by position, and getCameraInfoSuccess changes
	 * its elements in place; volatile makes a new list reference visible to other threads.
	 */
	volatile List cameraList;
	CameraAdapter adapter;
	RelativeLayout contentLayout;
	
	RelativeLayout emptyLayout;


	/**
	 * Built with this fragment; it receives messages 3 and 1 from the status callbacks and the
	 * runnable posted by refreshDeviceList.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new CameraHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before onCreateView, which reads the list's size, and before setAdapter, which
		// needs the adapter.
		cameraList = IPCListUtils.getCameraList();
		adapter = new CameraAdapter();
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_camera_page, null);
		contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
		emptyLayout = (RelativeLayout) view.findViewById(R.id.rl_content_no_camera);
		// The content or empty layout is chosen only here, when the view is created; later changes
		// to the list do not switch them.
		if(cameraList.size() > 0){
			contentLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}else{
			contentLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}

		listView = (ListView) view.findViewById(R.id.lv_camera_list);
		listView.setAdapter(adapter);
		listView.setSmoothScrollbarEnabled(true);
		refreshView = (PullToRefreshView) view.findViewById(R.id.ptrv_camera_list);
		refreshView.setOnHeaderRefreshListener(this);
		// Passing null leaves only the header pull wired to this fragment.
		refreshView.setOnFooterRefreshListener(null);
		return view;
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// A 1 ms delay defers the runnable to the refresh view's message queue instead of running
		// it inside the callback.
		refreshView.postDelayed(new FooterRefreshRunnable(this), 1);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// The poll runs on the refresh view's queue 1000 ms after the pull.
		refreshView.postDelayed(new CameraPollTask(this), 1000);
	}
	
	// 获取camera的在线状态
	public static void getCameraStatus() {
		GetCameraInfoRequest req = new GetCameraInfoRequest();
		req.setNidString("");
		PersonManager.getPersonManager().doGetCameraInfo(req, null);
	}

	public void addCamera(View v) {
		Toast.makeText(getActivity(), "not check", Toast.LENGTH_SHORT).show();
	}

	public void getCameraInfoSuccess(JSONObject obj) {
		// Expects jsonstr.total and, when total > 0, jsonstr.es[], where each item has an esid and
		// a cams[] array whose items hold state, cloudstate, devicestatus and ptz.
		LogUtil.i("aaaaaaaaaaaaa main getCameraInfoSuccess");
		try {
			// Message 3 goes out before any parsing, so it is sent even when the JSON turns out to
			// be malformed.
			handler.sendEmptyMessage(3);
			JSONObject jsonstr = obj.getJSONObject("jsonstr");
			int total = jsonstr.getInt("total");
			List infoList = new ArrayList();
			if (total > 0) {
				JSONArray camsArr = jsonstr.getJSONArray("es");
				for (int j = 0; j < camsArr.length(); j++) {
					JSONObject es = camsArr.getJSONObject(j);
					JSONArray cams = es.getJSONArray("cams");
					String esid = es.getString("esid");
					for (int i = 0; i < cams.length(); i++) {
						JSONObject curCam = cams.getJSONObject(i);
						int camState = curCam.getInt("state");
						int camCloudState = curCam.getInt("cloudstate");
						int devicestatus = curCam.getInt("devicestatus");
						int ptz = curCam.getInt("ptz");
						// Each CameraInfo gets the esid of its group, parsed as a long, and its
						// channel, counted from 1 in the group's order; a non-numeric esid
						// throws NumberFormatException, which the JSONException catch does not
						// handle.
						long esidLong = Long.parseLong(esid);
						CameraInfo caminfo = new CameraInfo();
						caminfo.setId(esidLong);
						caminfo.setCid(i + 1);
						// Flag mapping: cloudstate 1 means cloud storage open, state 1 means
						// online, ptz 1 means cloud support, and devicestatus 0 means open. For
						// example, {state:1, cloudstate:0, devicestatus:1, ptz:0} gives an online
						// camera that is closed and has no cloud storage.
						caminfo.setCloudStorageOpen(camCloudState == 1);
						caminfo.setOnline(camState == 1);
						caminfo.setSupportCloud(ptz == 1);
						caminfo.setOpen(devicestatus == 0);
						infoList.add(caminfo);
					}
				}

				// Existing entries are matched by id and channel; cameras in the response that
				// are not already in the list are never added.
				for (int i = 0; i < cameraList.size(); i++) {
					CameraInfo camera = (CameraInfo) cameraList.get(i);
					boolean exist = false;
					for(int j=0; j<infoList.size(); j++) {
						CameraInfo info = (CameraInfo) infoList.get(j);
						if (info.getId() == camera.getId() && info.getCid() == camera.getCid()) {
							camera.setCloudStorageOpen(info.isCloudStorageOpen());
							camera.setOnline(info.isOnline());
							camera.setSupportCloud(info.isSupportCloud());
							camera.setOpen(info.isOpen());
							exist = true;
							cameraList.set(i, camera);
							break;
						}
					}
					// Only the online flag is cleared; the cloud and open flags keep their earlier
					// values.
					if(!exist){
						camera.setOnline(false);
					}
				}
				// Sent only when total > 0 and every field parsed; a total of 0 or less leaves all
				// entries unchanged.
				handler.sendEmptyMessage(1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void getCameraInfoFail() {
		// The same message the success path sends first, so both outcomes reach the handler with
		// message 3.
		handler.sendEmptyMessage(3);
	}

	public void refreshDeviceList() {
		// Queued on the handler's looper instead of run inline.
		handler.post(new CameraListLoader(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
	}

	@Override
	public void onResume() {
		super.onResume();
        // Redraws the rows from the current list contents, which may have changed while the
        // fragment was paused.
        adapter.notifyDataSetChanged();
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
	}

	class CameraAdapter extends BaseAdapter {
		final CameraFragment fragment = CameraFragment.this;
		/**
		 * View.setBackground exists from API 16 on, so it is isolated here and called only on
		 * those versions.
		 */
		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		private void setItemBackground(final View view, final Drawable drawable) {
			view.setBackground(drawable);
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder holder;
			// Rows are inflated only when no recycled view is given; recycled rows reuse the
			// holder kept in the tag.
			if (view == null) {
				holder = new ViewHolder();
				view = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_camera, null);
				holder.labelView = (TextView) view.findViewById(R.id.list_item_tv_camera_label);
				holder.offlineIcon = (ImageView) view.findViewById(R.id.list_item_iv_camera_offline);
				designOnlineView(holder.offlineIcon);
				holder.container = (RelativeLayout) view.findViewById(R.id.list_item_rl_camera);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			CameraInfo info = (CameraInfo) cameraList.get(position);
			// If the thumbnail file is missing, the default list image is used; if it exists, it
			// is decoded with inSampleSize 3, so the bitmap is smaller than the full file.
			File file = new File(info.getThumbnailPath());
			if (file.exists()) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 3;
				Bitmap bm = BitmapFactory.decodeFile(info.getThumbnailPath(), options);
				// The deprecated setBackgroundDrawable covers versions below API 16.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					holder.container.setBackgroundDrawable(new BitmapDrawable(getResources(), bm));
				} else {
					setItemBackground(holder.container, new BitmapDrawable(getResources(), bm));
				}
			} else {
				holder.container.setBackgroundResource(R.drawable.family_default_list_image);
			}
			// Listeners are made again on every bind, so a recycled row always acts on the
			// CameraInfo at its current position.
			holder.container.setOnClickListener(new PlayVideoClickListener(this, info));
			// Offline shows the offline icon; online but not open shows the closed icon; otherwise
			// the icon is hidden. The drawable is set again each time because a recycled row may
			// hold the other one.
			if (!info.isOnline()) {
				designOnlineView(holder.offlineIcon);
				holder.offlineIcon.setVisibility(View.VISIBLE);
			} else {
				if (!info.isOpen()) {
					designOpenView(holder.offlineIcon);
					holder.offlineIcon.setVisibility(View.VISIBLE);
				} else {
					holder.offlineIcon.setVisibility(View.GONE);
				}
			}
			holder.labelView.setText(info.getName());
			holder.labelView.setOnClickListener(new PhotoSettingClickListener(this, info, position));

			return view;
		}

		@Override
		public int getCount() {
			return cameraList.size();
		}

		@Override
		public Object getItem(int position) {
			return cameraList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is just its position, so ids are not stable when the list changes.
			return position;
		}

		class ViewHolder {
			TextView labelView;
			ImageView offlineIcon;
			RelativeLayout container;
		}
	}

	/**
	 * Picks the offline drawable for Chinese or English; for any other language type the
	 * background is left as it was.
	 */
	public void designOnlineView(ImageView imageView) {
		if (ToolUtils.getLanguageType(getActivity()) == Constants.CHINESE) {
			imageView.setBackgroundResource(R.drawable.offline);
		} else if (ToolUtils.getLanguageType(getActivity()) == Constants.ENGLISH) {
			imageView.setBackgroundResource(R.drawable.offline_eng);
		}
	}

	/**
	 * Same language rule as designOnlineView, with the closed drawables.
	 */
	public void designOpenView(ImageView imageView) {
		if (ToolUtils.getLanguageType(getActivity()) == Constants.CHINESE) {
			imageView.setBackgroundResource(R.drawable.closed);
		} else if (ToolUtils.getLanguageType(getActivity()) == Constants.ENGLISH) {
			imageView.setBackgroundResource(R.drawable.closed_eng);
		}
	}
}
