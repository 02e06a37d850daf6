/*
 * Deletes the picture shown in the viewer once the user confirms. It removes the file and its path
 * and refreshes the pager adapter. It then dismisses the dialog and closes the viewer if no
 * pictures remain.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.tg.yj.shop.utils.ToolUtils;

import java.io.File;

class ViewPagerDeleteConfirmListener implements OnClickListener {
	final ViewPagerDeleteClickListener dialogListener;
	
	ViewPagerDeleteConfirmListener(ViewPagerDeleteClickListener dialogListener) {
		this.dialogListener = dialogListener;
	}
	
	@Override
	public void onClick(View v) {
		ViewPagerActivity.isDelete = true;
		int current = dialogListener.activity.viewPager.getCurrentItem();
		ToolUtils.deleteFile(new File(dialogListener.activity.filePaths.get(current).toString()));
		// When the last page is deleted the pager first moves back one page. With 4 paths and
		// current page 3, it goes to page 2 before path 3 is removed. Otherwise the index stays
		// the same, and the next picture moves into it.
		if (current == dialogListener.activity.filePaths.size() - 1) {
			dialogListener.activity.viewPager.setCurrentItem(dialogListener.activity.filePaths.size() - 2);
		} else {
			dialogListener.activity.viewPager.setCurrentItem(current);
		}
		dialogListener.activity.filePaths.remove(current); // 把当前这个去掉
		dialogListener.activity.adapter.notifyDataSetChanged();
		dialogListener.activity.dialog.dismiss();
		if (dialogListener.activity.filePaths.size() == 0) {
			dialogListener.activity.finish();
		}
	}
}
