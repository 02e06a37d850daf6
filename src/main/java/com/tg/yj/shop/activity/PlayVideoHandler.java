package com.tg.yj.shop.activity;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tg.yj.shop.R;
import com.tg.yj.shop.service.PersonManager;
import com.tg.yj.shop.utils.AudioEncoderUtils;
import com.tg.yj.shop.utils.PlayVideoUtil;
import com.tg.yj.shop.utils.ToolUtils;

/**
 * The play screen's messages: 1 shows or hides the bottom menu, 2 starts the live stream, 3
 * updates the speed (and for a recording the progress) each second, 4 hides the snapshot
 * thumbnail, 5 lets the sensor turn the screen again, 6 ticks the record timer, 9 ends the talk
 * recording and 10 starts a playback screen's stream.
 */
class PlayVideoHandler extends Handler {
	final PlayVideoActivity activity;

	PlayVideoHandler(PlayVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.bottomMenuLayout.setVisibility(
					activity.bottomMenuLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			break;
		case 2:
			// Concatenating with "" passes ipcId as a string.
			activity.startStream(PersonManager.getPersonManager().getLoginHandle(), activity.ipcId + "", activity.cid);
			break;
		case 3:
			long totalBytes = ToolUtils.getTotalBytes(activity);
			// currentSpeed holds the byte total from the previous sample, so the difference over
			// one second is KB/s; for example, 204800 new bytes shows 200.0.
			double speed = (totalBytes - activity.currentSpeed) / 1024.0;
			activity.currentSpeed = totalBytes;
			// Clamped at 0, so a lower byte total never shows a negative speed.
			activity.tv_menu_traffic.setText(activity.getString(R.string.internet_speed, Math.max(speed, 0)));
			if (activity.playtype != 0) {
				PlayVideoUtil player = PlayVideoUtil.getInstance();
				// At least 1, so a file length of 0 does not give the bar a zero maximum.
				activity.sb_menu_progress.setMax(Math.max(player.fileTime, 1));
				activity.sb_menu_progress.setProgress(player.playTime);
				activity.tv_menu_progress_start.setText(ToolUtils.formatTime(player.playTime));
				activity.tv_menu_progress_end.setText(ToolUtils.formatTime(player.fileTime));
			}
			// Reschedules itself and keeps running until message 3 is removed.
			sendEmptyMessageDelayed(3, 1000);
			break;
		case 4:
			activity.thumbnailView.clearAnimation();
			activity.thumbnailView.setVisibility(View.GONE);
			break;
		case 5:
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
			break;
		case 6:
			// Elapsed whole seconds since playStartTime; for example, 65400 ms gives 65.
			int seconds = (int) ((System.currentTimeMillis() - activity.playStartTime) / 1000);
			activity.recordTimeText.setText(ToolUtils.formatTime(seconds));
			sendEmptyMessageDelayed(6, 1000);
			break;
		case 9:
			AudioEncoderUtils.getAudioEncoderUtilsInstance(activity).stopRecordAudio();
			break;
		case 10:
			if (activity.getPlaybackCallback() != null) {
				activity.getPlaybackCallback().onPlayback();
			}
			break;
		}
	}
}
