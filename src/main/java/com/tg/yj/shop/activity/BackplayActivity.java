/*
 * Plays back recorded video around a given moment, reusing the PlayVideoActivity screen. onCreate
 * sets playback mode before calling super.onCreate, reads the alarm position, channel and time
 * extras, and registers itself as the playback callback. When onPlayback is called, startPlayback
 * builds InitStreamParams for a window from ten seconds before to 109 seconds after that time. It
 * starts the stream through PlayVideoUtil, or blacks out the video view with a network tip when
 * there is no connection.
 */
package com.tg.yj.shop.activity;

import android.os.Bundle;
import android.view.View;

import com.tg.yj.shop.adapter.InitStreamParams;
import com.tg.yj.shop.utils.Constants;
import com.tg.yj.shop.utils.LogUtil;
import com.tg.yj.shop.utils.PlayVideoUtil;
import com.tg.yj.shop.utils.ToolUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 回看，实现了onPlayback
 */
public class BackplayActivity extends PlayVideoActivity implements
		PlayVideoActivity.OnPlaybackListeners {

	int ipcChannel;
	String playbackTime;

	private int alarmPosition = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so both values are already set while the parent's
		// onCreate runs.
		playback = true;
		playtype = Constants.PLAYVODSTREAM;
		super.onCreate(savedInstanceState);
		alarmPosition = getIntent().getIntExtra("alarm_position", -1);
		setPlaybackCallback(this);
		ipcChannel = getIntent().getIntExtra("ipc_cid", 1);
		playbackTime = getIntent().getStringExtra("time");
		// INVISIBLE rather than GONE, so the history-video button is hidden but keeps its place in
		// the layout.
		if (btn_history_video.getVisibility() == View.VISIBLE) {
			btn_history_video.setVisibility(View.INVISIBLE);
		}
	}

	/** 将时间字符串偏移指定秒数 */
	private String shiftTime(String originTime, int delta) {
		String shiftTime = "";
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		try {
			Date date = dateFormat.parse(originTime);
			// Example: a time of 12:00:00 shifted by -10 becomes 11:59:50, and by 109 becomes
			// 12:01:49; a string that fails to parse is logged and yields "".
			date.setTime((date.getTime() / 1000L + delta) * 1000L);
			shiftTime = dateFormat.format(date);
		} catch (ParseException e) {
			LogUtil.e(e.getMessage());
		}
		return shiftTime;
	}

	private void startPlayback(String userid, String nid, int cid, int type,
			String starttime, String endtime) {
		if (ToolUtils.isNetworkAvailable(this)) {
			InitStreamParams params = new InitStreamParams();
			params.setActivity(this);
			params.setSurface(surfaceView);
			params.setImageControl(imageControl);
			params.setTextview(tv_videoStatus);
			params.setLoading(iv_loading);
			params.setLoadText(tv_loadText);
			params.setWhatStream(1);

			params.setUserid(userid);
			params.setNid(nid);
			params.setCid(cid);
			params.setType(type);
			params.setStarttime(starttime);
			params.setEndtime(endtime);
			PlayVideoUtil.getInstance().init(params, new BackplayCallback(this),
					Constants.PLAYVODSTREAM);
		} else {// 无网络视频停止并黑屏，提示Wi-Fi
			ToolUtils.showBlackBG(tv_videoStatus, surfaceView,
					"family_networkconnent");
		}
	}

	@Override
	public void onPlayback() {
		// The account stored under "lately_account" serves as the user id, and the device id
		// becomes text through string concatenation.
		startPlayback(helper.getString("lately_account", ""), ipcId + "",
				ipcChannel, 3, shiftTime(playbackTime, -10),
				shiftTime(playbackTime, 109));
	}

}
