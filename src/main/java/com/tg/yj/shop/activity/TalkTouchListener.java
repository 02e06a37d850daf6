package com.tg.yj.shop.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.tg.yj.shop.R;
import com.tg.yj.shop.utils.AudioEncoderUtils;

/**
 * 对讲按钮触摸监听器
 */
class TalkTouchListener implements View.OnTouchListener {
    final PlayVideoActivity activity;

    TalkTouchListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Masking the action keeps the pointer index bits out of the match. Pressing starts
        // recording; releasing, or the system cancelling the touch, resets the UI and posts
        // message 9 after 100 ms.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activity.talkStatusText.setText(R.string.record_release_end_talk);
                activity.pressTalkButton.setBackgroundResource(R.drawable.record_press_talk_selected);
                AudioEncoderUtils.getAudioEncoderUtilsInstance(activity).startRecordAudio();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activity.talkStatusText.setText(R.string.record_press_talk);
                activity.pressTalkButton.setBackgroundResource(R.drawable.record_press_talk_normal);
                activity.mHandler.sendEmptyMessageDelayed(9, 100);
                break;
            default:
                break;
        }
        // Returning true consumes the event, so the UP event still reaches this listener after
        // DOWN.
        return true;
    }
}
