/*
 * Handles touches on the video area and on the PTZ menu. A press on the video area sends message 1
 * to the play screen's handler. On the PTZ menu, press, move and release drag the menu around the
 * screen, keeping it inside the screen and clear of the status bar height. On release the menu's
 * final left and top are saved to helper and set as layout margins.
 */
package com.tg.yj.shop.activity;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.tg.yj.shop.R;
import com.tg.yj.shop.utils.LogUtil;

/**
 * 播放界面触摸监听器
 */
class PlayVideoTouchListener implements View.OnTouchListener {
    final PlayVideoActivity activity;

    PlayVideoTouchListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.rl_play_video) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                activity.mHandler.sendEmptyMessage(1);
            }
        } else if (v.getId() == R.id.rl_ptz_menu) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    LogUtil.i("手指按下");
                    // Raw screen coordinates are used because the menu moves under the finger,
                    // which would shift view-relative coordinates.
                    activity.ptzOffsetX = (int) event.getRawX();
                    activity.ptzOffsetY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    LogUtil.i("手指移动");
                    int endX = (int) event.getRawX();
                    int endY = (int) event.getRawY();
                    int dx = endX - activity.ptzOffsetX;
                    int dy = endY - activity.ptzOffsetY;

                    int l = activity.ptzMenuLayout.getLeft();
                    int r = activity.ptzMenuLayout.getRight();
                    int t = activity.ptzMenuLayout.getTop();
                    int b = activity.ptzMenuLayout.getBottom();

                    // Each axis is checked on its own. With left 10, right 210 and dx -15, left
                    // would become -5, so the menu keeps its x position but can still move on y.
                    if (l + dx > 0 && r + dx < activity.screenWidth) {
                        l = l + dx;
                        r = r + dx;
                    }
                    // The status bar height is added, so the bottom edge must stay at least that
                    // far above the screen height.
                    if (t + dy > 0 && b + dy + activity.statusBarHeight < activity.screenHeight) {
                        t = t + dy;
                        b = b + dy;
                    }
                    activity.ptzMenuLayout.layout(l, t, r, b);
                    // The anchor moves to the current point, so the next move's dx and dy are
                    // per-event steps, not totals since the press.
                    activity.ptzOffsetX = (int) event.getRawX();
                    activity.ptzOffsetY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    LogUtil.i("手指离开屏幕");
                    int l2 = activity.ptzMenuLayout.getLeft();
                    int t2 = activity.ptzMenuLayout.getTop();

                    activity.helper.put("lasty", t2);
                    activity.helper.put("lastx", l2);

                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.ptzMenuLayout.getLayoutParams();
                    // Dropping CENTER_IN_PARENT lets the margins place the menu, because a
                    // position set by layout() alone is replaced on the next layout pass.
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                    int orientation = activity.getResources().getConfiguration().orientation;

                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        lp.leftMargin = t2;
                        lp.topMargin = l2;
                    } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        lp.leftMargin = l2;
                        lp.topMargin = t2;
                    }

                    // Whatever the orientation, the margins end up as the menu's left and top.
                    lp.leftMargin = l2;
                    lp.topMargin = t2;

                    LogUtil.i("ptz Margin " + lp.leftMargin + "-----" + lp.topMargin);

                    activity.ptzMenuLayout.setLayoutParams(lp);

                    break;

                default:
                    break;
            }
        }
        // Returning true consumes every event, which keeps the following move and up events coming
        // to this listener.
        return true;
    }
}
