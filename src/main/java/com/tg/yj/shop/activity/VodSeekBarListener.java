/*
 * Sends a seek request when the user releases the playback seek bar, converting the bar position
 * to a percentage. Moves during the drag are ignored, and nothing is sent when video is not
 * playing.
 */
package com.tg.yj.shop.activity;

import android.widget.SeekBar;

import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.request.SeekVodRequest;
import com.tg.yj.shop.service.PersonManager;

/**
 * 点播进度条拖动监听器
 */
class VodSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final PlayVideoActivity activity;

    VodSeekBarListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (activity.isPlaying) {
            activity.former = activity.progress;
            activity.target = seekBar.getProgress();

            SeekVodRequest request = new SeekVodRequest();

            // A zero max would divide by zero, so in that case the request seeks to 0 percent.
            if (seekBar.getMax() != 0) {
                // With target 37 on a max of 120, the percent is 100 × 37 / 120, about 30.
                activity.percent = 100 * activity.target / seekBar.getMax();
                request.setFilePercent(activity.percent);
            } else {
                request.setFilePercent(0);
            }
            request.setSeekTime("");

            PersonManager.getPersonManager().doSeekVod(request, new PDialogListener());
        }
    }
}
