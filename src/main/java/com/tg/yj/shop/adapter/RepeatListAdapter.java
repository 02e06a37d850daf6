/*
 * Lists the strings in mData, one row each, and shows a check image on a row when the Boolean at
 * the same index of the static isCheckedMap list is true. Rows are recycled through a view holder,
 * and the layout and view ids are resolved by name through ResourceUtils.
 */
package com.tg.yj.shop.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.yj.shop.utils.ResourceUtils;

import java.util.ArrayList;

public class RepeatListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	public ArrayList mData;
	/**
	 * Shared by every instance and read by position in getView. It must hold at least as many
	 * Boolean entries as mData before the list is drawn.
	 */
	public static ArrayList isCheckedMap = null;

	public RepeatListAdapter(Activity activity, ArrayList arrayList) {
		inflater = LayoutInflater.from(activity);
		this.mData = arrayList;
	}

	public int getCount() {
		return mData.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		RepeatListViewHolder holder = null;
		if (convertView == null) {
			holder = new RepeatListViewHolder();
			// Inflated only for new rows; recycled rows reuse the holder stored as the tag.
			convertView = inflater.inflate(ResourceUtils.parseLayoutByResName("family_repeat_list_adapter"), null);
			holder.nameText = (TextView) convertView
			.findViewById(ResourceUtils.parseIdByResName("list_name"));
			holder.checkedImage = (ImageView) convertView
					.findViewById(ResourceUtils.parseIdByResName("repeatimage"));
			convertView.setTag(holder);
		} else {
			holder = (RepeatListViewHolder) convertView.getTag();
		}
		holder.nameText.setText((String) mData
				.get(position));
		// Each entry must be a Boolean, since it is cast and unboxed here.
		if ((Boolean) isCheckedMap.get(position)) {
			holder.checkedImage.setVisibility(ImageView.VISIBLE);

		} else {
			holder.checkedImage.setVisibility(ImageView.GONE);
		}
		return convertView;
	}

	class RepeatListViewHolder {
		public TextView nameText;
		public ImageView checkedImage;
	}
}
