/*
 * Fills a grid with one image per entry of items, where each entry is a HashMap whose "itemimage"
 * key holds a Bitmap. Cells are recycled through a holder kept as the view tag, and the layout and
 * image view id are resolved by name through ResourceUtils.
 */
package com.tg.yj.shop.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tg.yj.shop.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoGridViewAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList items;

	public VideoGridViewAdapter(Activity activity, ArrayList items) {
		inflater = LayoutInflater.from(activity);
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		VideoGridViewHolder holder = null;
		if (convertView == null) {
			holder = new VideoGridViewHolder();
			convertView =inflater.inflate(ResourceUtils.parseLayoutByResName("family_gridview2_item"), null);
			holder.itemImage = (ImageView) convertView
					.findViewById(ResourceUtils.parseIdByResName("itemimage"));
			convertView.setTag(holder);
		} else {
			holder = (VideoGridViewHolder) convertView.getTag();
		}
		// Each entry must be a HashMap and its "itemimage" value a Bitmap; either cast fails
		// otherwise.
		holder.itemImage.setImageBitmap((Bitmap) ((HashMap) items
				.get(position)).get("itemimage"));
		return convertView;
	}

	class VideoGridViewHolder {
		public ImageView itemImage;
	}
}
