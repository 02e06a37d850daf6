package com.tg.yj.shop.activity;

import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.LogUtil;

/**
 * The last frame saved on leaving the play screen; the camera list shows that file. The screen is
 * closed by then, so no view is touched.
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
	}
}
