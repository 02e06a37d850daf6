/*
 * Shares the picture on the current pager page through the system chooser. It sends an ACTION_SEND
 * of type image/jpg, with a subject and text taken from string resources.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.tg.yj.shop.R;

import java.io.File;

class ViewPagerShareClickListener implements OnClickListener {
	final ViewPagerActivity activity;
	
	ViewPagerShareClickListener(ViewPagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		String filePath = activity.filePaths.get(activity.viewPager.getCurrentItem());
		intent.setType("image/jpg");
		File f = new File(filePath);
		// The file is attached as EXTRA_STREAM only when it exists as a regular file. Otherwise
		// the share carries just the subject and text.
		if (f != null && f.exists() && f.isFile()) {
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
		}
		intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share));
		intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_tongguan_logo));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
	}
}
