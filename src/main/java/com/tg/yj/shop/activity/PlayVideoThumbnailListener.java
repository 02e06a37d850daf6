package com.tg.yj.shop.activity;

import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.LogUtil;
import com.tg.yj.shop.utils.ReturnCode;

/**
 * The last frame saved on leaving the play screen. The screen is closed by then, so no view is
 * touched: the cameras' state is asked for again, which redraws the camera list with the new file.
 */
class PlayVideoThumbnailListener extends PDialogListener {
	final PlayVideoActivity activity;

	PlayVideoThumbnailListener(PlayVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPostExecute(int result) {
		super.onPostExecute(result);
		LogUtil.i("thumbnail " + activity.snapshotFilePath + " result " + result);
		// Only a saved frame triggers a refresh; any other result leaves the list as it was.
		if (result == ReturnCode.SUCCESS) {
			CameraFragment.getCameraStatus();
		}
	}
}
