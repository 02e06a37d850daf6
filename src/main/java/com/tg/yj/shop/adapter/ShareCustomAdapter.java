/*
 * Shows a list of AppInfo entries as rows with the app's icon and name. Layout and view ids are
 * looked up by resource type and name through ToolUtils.findIdByResName. Inflated rows keep a
 * holder in their tag, so recycled rows skip those lookups.
 */
package com.tg.yj.shop.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.yj.shop.utils.ToolUtils;

import java.util.List;

public class ShareCustomAdapter extends BaseAdapter {
	private Activity activity;
	private List appList;
	private LayoutInflater inflater;

	public ShareCustomAdapter(Activity activity, List objects) {
		this.activity = activity;
		this.appList = objects;
		inflater = LayoutInflater.from(activity);
	}

	public int getCount() {
		return appList.size();
	}

	public Object getItem(int position) {
		return appList.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ShareCustomViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(ToolUtils.findIdByResName(activity,"layout","family_share_item"), null);
			holder = new ShareCustomViewHolder();
			holder.iconImage = (ImageView) convertView
					.findViewById(ToolUtils.findIdByResName(activity,"id","share_item_icon"));
			holder.nameText = (TextView) convertView
			.findViewById(ToolUtils.findIdByResName(activity,"id","share_text"));
			convertView.setTag(holder);
		} else {
			holder = (ShareCustomViewHolder) convertView.getTag();
		}

		// Every element of appList must be an AppInfo, since it is cast here; any other object
		// fails with ClassCastException. The icon is set as the view's background, not as its
		// image.
		holder.iconImage.setBackgroundDrawable(((AppInfo) appList.get(position))
				.getAppIcon());
		holder.nameText.setText(((AppInfo) appList.get(position)).getAppName());
		return convertView;
	}

	private class ShareCustomViewHolder {
		ImageView iconImage;
		TextView nameText;
	}

}
