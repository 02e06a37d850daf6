/*
 * Lists nearby Wi-Fi networks for device setup and sends the tapped one to WifiConnectActivity in
 * aplistmodel. loadWifiList turns Wi-Fi on if needed. It then either fills ssidList and levelList
 * from the current scan results or, when there are none, starts the progress thread, registers a
 * one-shot receiver, requests a scan and runs again when results arrive. MyAdapter reads the two
 * parallel lists by position. The static oldIPCProcess flag is set true when a network is picked
 * and false when leaving with back.
 */
package com.tg.yj.shop.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tg.yj.shop.utils.ResourceUtils;
import com.tg.yj.shop.utils.ToolUtils;
import com.tg.yj.shop.view.MipcaActivityCapture;

import java.util.ArrayList;
import java.util.List;

public class WifiListActivity extends BaseActivity {
	private WifiManager wifiManager;
	private List<ScanResult> scanResults = new ArrayList<ScanResult>();
	/**
	 * ssidList and levelList are parallel: index i of each belongs to the same network, and only
	 * networks with a non-empty SSID are added.
	 */
	private ArrayList<String> ssidList = new ArrayList<String>();
	private ArrayList<Integer> levelList = new ArrayList<Integer>();
	/**
	 * Dismissed and set to null once results are found; null means there is no dialog to close.
	 */
	ProgressDialog progressDialog;
	public static boolean oldIPCProcess = false;

	/**
	 * Runs on the UI thread from onCreate and again when a scan's results arrive; with no results
	 * yet it asks for a scan instead of waiting.
	 */
	private void loadWifiList() {
		wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
		// ensureWifiEnabled returns setWifiEnabled's result, so a refused switch-on shows the
		// toast and loads nothing.
		if (!ensureWifiEnabled()) {
			Toast.makeText(this, ToolUtils.findIdByResName(WifiListActivity.this, "string","family_not_wifi"), Toast.LENGTH_SHORT).show();
		} else {
			// clear empties the previous list before getScanResults replaces it with a fresh one.
			scanResults.clear();
			scanResults = wifiManager.getScanResults();
			if (scanResults.size() <= 0) {
				startScanThread();
				// The list is built when the scan's results arrive; the UI thread does not wait.
				registerReceiver(new ScanResultsReceiver(), new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
				wifiManager.startScan();
				return;
			}
			if (scanResults.size() > 0) {
				dismissProgressDialog();
			}
			// Results with an empty SSID are skipped, so row positions need not match scanResults
			// positions.
			for (int i = 0; i < scanResults.size(); i++) {
				if (!TextUtils.isEmpty(scanResults.get(i).SSID)) {
					ssidList.add(scanResults.get(i).SSID);
					levelList.add(scanResults.get(i).level);
				}
			}
			ListView wifilistview = (ListView) findViewById(ToolUtils.findIdByResName(WifiListActivity.this,"id", "wifilistview"));
			// A new adapter is set on each load; it reads ssidList and levelList, not scanResults.
			wifilistview.setAdapter(new MyAdapter(this));
			wifilistview.setOnItemClickListener(new WifiItemClickListener());
		} 
	}

	private boolean ensureWifiEnabled() {
		if (wifiManager.isWifiEnabled()) {
			return true;
		}
		// Returns whether the request to enable Wi-Fi was accepted. The radio may still be
		// starting after true, so the first scan results can be empty.
		return wifiManager.setWifiEnabled(true);
	}
	
	private final class ScanResultsReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Unregisters before loading again, so each receiver handles one broadcast; another
			// empty result registers a new receiver.
			unregisterReceiver(this);
			loadWifiList();
		}
	}

	private void startScanThread() {
		new WifiListProgressThread(this).start();
	}

	private void dismissProgressDialog() {
		// The null check lets this run when no dialog exists or it was already dismissed.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	void initView() {
		View wifiListView = getLayoutInflater().inflate(ToolUtils.findIdByResName(WifiListActivity.this, "layout", "family_wifi_list_activity"), null);
		setContentView(wifiListView);
		TextView title = (TextView) wifiListView.findViewById(ResourceUtils.parseIdByResName("common_title_text"));
		title.setText(ResourceUtils.parseStringByResName("family_setting_ipc"));
		ImageButton back = (ImageButton) wifiListView.findViewById(ResourceUtils.parseIdByResName("common_back"));
		back.setOnClickListener(new WifiListScanClickListener(this));
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before loadWifiList looks up the list view.
		initView();
		loadWifiList();
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first down event of a back press acts; repeats from a held key are passed
		// through.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
			oldIPCProcess = false;
			startActivity(new Intent(WifiListActivity.this,MipcaActivityCapture.class));
			finish();
		}
		// super still runs after finish, so the default back handling also applies.
		return super.onKeyDown(keyCode, event);
	}


	private final class WifiItemClickListener implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView adapterView, View view, int position,long id) {
			oldIPCProcess = true;
			Intent intent = new Intent(WifiListActivity.this,WifiConnectActivity.class);
			intent.putExtra("jumpto", "aplistmodel");
			// position indexes ssidList, the same list the adapter draws its rows from.
			intent.putExtra("ssid", ssidList.get(position));
			intent.putStringArrayListExtra("wifiname", ssidList);
			startActivity(intent);
		}
	}

	public class MyAdapter extends BaseAdapter {
		LayoutInflater inflater;

		public MyAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return ssidList.size();
		}

		public Object getItem(int position) {
			// getItem returns the position itself, not the network name.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call, and convertView is not reused.
			View view = inflater.inflate(ToolUtils.findIdByResName(WifiListActivity.this, "layout", "family_item_wifi_list"),null);
			TextView textView = (TextView) view.findViewById(ToolUtils.findIdByResName(WifiListActivity.this, "id","textView"));
			textView.setText(ssidList.get(position));
			ImageView imageView = (ImageView) view.findViewById(ToolUtils.findIdByResName(WifiListActivity.this,"id", "imageView"));
			// Picks the icon from the absolute signal level. For example, -85 gives 85 (above 80)
			// and -75 gives 75 (above 70), both family_wifi_unlock_1; -65 gives unlock_2, -55
			// gives unlock_3, and -45 falls through to unlock_4.
			if (Math.abs(levelList.get(position)) > 80) {
				imageView.setImageDrawable(getResources().getDrawable(ToolUtils.findIdByResName(WifiListActivity.this, "drawable", "family_wifi_unlock_1")));
			} else if (Math.abs(levelList.get(position)) > 70) {
				imageView.setImageDrawable(getResources().getDrawable(ToolUtils.findIdByResName(WifiListActivity.this, "drawable", "family_wifi_unlock_1")));
			} else if (Math.abs(levelList.get(position)) > 60) {
				imageView.setImageDrawable(getResources().getDrawable(ToolUtils.findIdByResName(WifiListActivity.this, "drawable", "family_wifi_unlock_2")));
			} else if (Math.abs(levelList.get(position)) > 50) {
				imageView.setImageDrawable(getResources().getDrawable(ToolUtils.findIdByResName(WifiListActivity.this, "drawable", "family_wifi_unlock_3")));
			} else {
				imageView.setImageDrawable(getResources().getDrawable(ToolUtils.findIdByResName(WifiListActivity.this, "drawable", "family_wifi_unlock_4")));
			}
			return view;
		}
	}
}
