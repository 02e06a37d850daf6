/*
 * Lists the apps that accept an image ACTION_SEND and forwards the image file from the "imagepath"
 * extra to whichever row the user taps. initViews fills the list through buildAppList, which turns
 * getShareApps' query results into AppInfo entries for ShareCustomAdapter, and a tap sends an
 * explicit intent to that app's activity. The screen finishes itself in onStop, so opening the
 * chosen app also closes it.
 */
package com.tg.yj.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.tg.yj.shop.adapter.AppInfo;
import com.tg.yj.shop.adapter.ShareCustomAdapter;
import com.tg.yj.shop.utils.ResourceUtils;
import com.tg.yj.shop.utils.ToolUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity {
	String imagePath = "";
	private ListView listView = null;

	private void initViews() {
		ViewGroup bodyView = (ViewGroup) getLayoutInflater().inflate(
				ResourceUtils.parseLayoutByResName("family_share_activity"), null);
		setContentView(bodyView);
		listView = (ListView) findViewById(ToolUtils.findIdByResName(
				this, "id", "listview"));
		Bundle extras = getIntent().getExtras();
		// Without extras the list gets no adapter and the cancel button no listener.
		if (extras != null) {
			imagePath = extras.getString("imagepath");
			List<AppInfo> appList = buildAppList();
			ShareCustomAdapter mGridViewAdapter = new ShareCustomAdapter(
					this, appList);
			listView.setAdapter(mGridViewAdapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							AppInfo appInfo = (AppInfo) parent.getItemAtPosition(position);
							Intent intent = new Intent(Intent.ACTION_SEND);
							intent.setType("image/*");
							File file = new File(imagePath);
							// The image goes as a file Uri built from imagePath. setClassName
							// targets the exact activity found by the query, and
							// FLAG_ACTIVITY_NEW_TASK starts it in its own task.
							intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
							intent.setClassName(appInfo.getAppPkgName(),
									appInfo.getAppLauncherClassName());
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
						}
					});
			Button popup_cancel = (Button) findViewById(ToolUtils
					.findIdByResName(this, "id", "popup_cancel"));
			popup_cancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

	private List<AppInfo> buildAppList() {
		List<AppInfo> appList = new ArrayList<AppInfo>();
		PackageManager manager = getPackageManager();
		List<ResolveInfo> shareApps = getShareApps(this);
		// A null query result becomes a null list. Otherwise each match adds its package, activity
		// class name, label and icon, in query order.
		if (shareApps == null) {
			appList = null;
		} else {
			for (ResolveInfo resolveInfo : shareApps) {
				AppInfo appInfo = new AppInfo();
				appInfo.setAppPkgName(resolveInfo.activityInfo.packageName);
				appInfo.setAppLauncherClassName(resolveInfo.activityInfo.name);
				appInfo.setAppName(resolveInfo.loadLabel(manager).toString());
				appInfo.setAppIcon(resolveInfo.loadIcon(manager));
				appList.add(appInfo);
			}
		}
		return appList;
	}

	public List<ResolveInfo> getShareApps(Context context) {
		List<ResolveInfo> mApps = new ArrayList<ResolveInfo>();
		Intent intent = new Intent(Intent.ACTION_SEND, null);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setType("image/*");
		PackageManager pManager = context.getPackageManager();
		// The query uses the same action, category and MIME type as the share intent, so each
		// listed activity can receive it. Flags 0 adds no extra filtering.
		mApps = pManager.queryIntentActivities(intent, 0);
		return mApps;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	@Override
	public void onStop() {
		super.onStop();
		finish();
	}
}
