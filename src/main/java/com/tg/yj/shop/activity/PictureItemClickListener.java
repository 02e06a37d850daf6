/*
 * Opens the full-screen pager on a tapped snapshot, turning a row-relative index into an index
 * into the activity's urls list.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 抓图项点击监听器
 */
class PictureItemClickListener implements AdapterView.OnItemClickListener {
    final PictureListActivity.TimeLineAdapter adapter;
    final int position;

    PictureItemClickListener(PictureListActivity.TimeLineAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int item, long id) {
        Intent intent = new Intent(adapter.activity, ViewPagerActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("filelist", adapter.activity.urls);
        // The pager index is position plus the tapped item, so position 5 and item 2 open the
        // pager at index 7.
        intent.putExtra("position", position + item);
        adapter.activity.startActivity(intent);
    }
}
