/*
 * Shares the activity's image with the app picked from the list. It finishes the share screen,
 * then sends ACTION_SEND aimed at that app's package and launcher class, with the image attached
 * as a file URI.
 */
package com.tg.yj.shop.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.tg.yj.shop.adapter.AppInfo;
import com.tg.yj.shop.adapter.ShareCustomAdapter;

import java.io.File;

class ShareItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final ShareActivity activity;
    final ShareCustomAdapter adapter;

    ShareItemClickListener(ShareActivity activity, ShareCustomAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.finish();
        // 发送图片分享出去
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The position indexes the adapter's items, each cast to AppInfo.
        AppInfo info = (AppInfo) adapter.getItem(position);
        ComponentName com = new ComponentName(info.getAppPkgName(), info.getAppLauncherClassName());
        shareIntent.setComponent(com);
        shareIntent.setType("image/*");
        // The subject and text are sent empty; only the stream carries content.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(activity.imagePath)));
        // FLAG_ACTIVITY_NEW_TASK starts the target app in its own task.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(shareIntent);
    }
}
