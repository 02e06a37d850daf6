/*
 * Backs a dropdown list in which each row shows one item as text, plus a delete image that is
 * visible or gone depending on the flag fixed at construction. Each row view is inflated once and
 * then reused through a holder kept as the view's tag. On every bind the row gets fresh select and
 * delete listeners that carry this adapter and the row position.
 */
package com.tg.yj.shop.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.yj.shop.R;

import java.util.ArrayList;

/**
 * 描述：下拉框的适配器
 */
public class OptionsAdapter extends BaseAdapter {
	private ArrayList items=new ArrayList();  
	private Activity activity = null;
    Handler handler;
    private boolean showDelete ;//是否显示删除

	public OptionsAdapter(Activity activity, Handler handler, ArrayList items,boolean showDelete) {
		this.activity = activity;
		this.handler = handler;
		// The caller's list is kept by reference, so counts and items always reflect its current
		// contents.
		this.items = items;
		this.showDelete = showDelete;
	}
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.dropdown_account_item, null);
			holder.textView = (TextView) convertView.findViewById(R.id.item_text);
			holder.imageView = (ImageView) convertView.findViewById(R.id.delImage);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		//删除按钮是否显示
		if(showDelete){
			holder.imageView.setVisibility(View.VISIBLE);
		}else{
			holder.imageView.setVisibility(View.GONE);
		}
		// Each item must be a CharSequence, such as a String, or this cast throws.
		holder.textView.setText((CharSequence)items.get(position));
		
		// Listeners are replaced on every bind so a reused row reports its new position, not the
		// one it was first built for.
		holder.textView.setOnClickListener(new OptionSelectListener(this,position));
		holder.imageView.setOnClickListener(new OptionDeleteListener(this,position));
		return convertView;
	}

}
