/*
 * Plays one cloud recording inside the shared playback screen. The file id, camera id and name
 * come from the intent. The activity registers itself as the playback callback, and onPlayback
 * starts the stream using the saved lately_account as the user id.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tg.yj.shop.adapter.InitStreamParams;
import com.tg.yj.shop.utils.Constants;
import com.tg.yj.shop.utils.LogUtil;
import com.tg.yj.shop.utils.PlayVideoUtil;
import com.tg.yj.shop.utils.ToolUtils;

public class CloudplayActivity extends PlayVideoActivity implements PlayVideoActivity.OnPlaybackListeners {

	private int fileId;

	private long ipcId;
	String ipcName2;
	
	private void initVodStream(String tokenString, int fileid, long ipcId) {
		if (ToolUtils.isNetworkAvailable(CloudplayActivity.this)) {
			InitStreamParams param = new InitStreamParams();
			param.setActivity(CloudplayActivity.this);
			param.setSurface(surfaceView);
			param.setImageControl(imageControl);
			param.setTextview(tv_videoStatus);
			param.setLoading(iv_loading);
			param.setLoadText(tv_loadText);
			// Selects the stream by the camera id as decimal text, channel 1 and the file id, with
			// empty start and end times.
			param.setWhatStream(1);
			param.setUserid(tokenString);
			param.setNid(String.valueOf(ipcId));
			param.setCid(1);
			param.setType(1);
			param.setStarttime("");
			param.setEndtime("");
			param.setFileId(fileid);
			LogUtil.i("initVodStream");
			PlayVideoUtil.getInstance().init(param, new CloudplayCallBack(this), Constants.PLAYCLOUDSTREAM);
			// Message 3 is queued 1 second after the player is started.
			mHandler.sendEmptyMessageDelayed(3, 1000L);
			
		} else {
			// With no network, no stream is started; the view shows a black background with the
			// network message.
			ToolUtils.showBlackBG(tv_videoStatus, surfaceView, "family_networkconnent");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so they already hold these values while the base onCreate
		// runs.
		playback = false;
		playtype = Constants.PLAYCLOUDSTREAM;
		super.onCreate(savedInstanceState);
		ll_menu_progress.setVisibility(View.VISIBLE);
		Intent data = getIntent();
		// -1 when the file_id extra is missing; it is passed to initVodStream unchecked.
		fileId = data.getIntExtra("file_id", -1);
		ipcId = data.getLongExtra("ipc_id", 0L);
		ipcName2 = data.getStringExtra("ipc_name");
		setPlaybackCallback(this);
		if(btn_history_video.getVisibility() == View.VISIBLE){
			btn_history_video.setVisibility(View.INVISIBLE);
		}
	}

	

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onPlayback() {
		String userid = helper.getString("lately_account", "");
		LogUtil.i("onPlayback");
		initVodStream(userid, fileId, ipcId);
	}
	
}
