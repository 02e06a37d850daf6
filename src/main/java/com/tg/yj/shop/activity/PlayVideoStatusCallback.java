package com.tg.yj.shop.activity;

import com.tg.yj.shop.adapter.CallBackInterface;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;

/**
 * The live stream's start result: 0 starts the speed sampling (message 3 each second); a refused
 * start stops play, so the play button comes back. The play box is enabled again either way.
 */
class PlayVideoStatusCallback implements CallBackInterface {
	final PlayVideoActivity activity;

	PlayVideoStatusCallback(PlayVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callBack(int result) {
		// Enabled before the branch, so a refused start does not leave the box disabled.
		activity.cb_menu_play.setEnabled(true);
		if (result == ReturnCode.SUCCESS) {
			activity.currentSpeed = ToolUtils.getTotalBytes(activity);
			// Removed first, so a repeated success never runs two sampling chains.
			activity.mHandler.removeMessages(3);
			activity.mHandler.sendEmptyMessageDelayed(3, 1000);
		} else {
			activity.stopPlay();
		}
	}
}
