/*
 * Turns the camera while a PTZ arrow is held. The view's id picks the pan or tilt command. A press
 * starts the move, and a release or cancel stops it with the same command, camera and channel.
 */
package com.tg.yj.shop.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.request.PTZControlRequest;
import com.tg.yj.shop.service.PersonManager;

/**
 * A PTZ button held down turns the camera that way until it is let go.
 */
class PtzTouchListener implements View.OnTouchListener {
	final PlayVideoActivity activity;

	PtzTouchListener(PlayVideoActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int cmd;
		switch (v.getId()) {
		case R.id.btn_ptz_left:
			cmd = PTZControlRequest.PTZCMD.PAN_LEFT;
			break;
		case R.id.btn_ptz_right:
			cmd = PTZControlRequest.PTZCMD.PAN_RIGHT;
			break;
		case R.id.btn_ptz_top:
			cmd = PTZControlRequest.PTZCMD.TILT_UP;
			break;
		case R.id.btn_ptz_bottom:
			cmd = PTZControlRequest.PTZCMD.TILT_DOWN;
			break;
		// Views other than the four arrows return false, so their touches are left to other
		// handlers.
		default:
			return false;
		}
		PTZControlRequest request = new PTZControlRequest();
		request.setNodeId(activity.ipcId);
		request.setChnId(activity.cid);
		request.setCmd(cmd);
		request.setLoginHandle(PersonManager.getPersonManager().getLoginHandle());
		// ACTION_MASK drops the pointer index. Moves send nothing but still return true, so the
		// button keeps getting the gesture's later events.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			v.setPressed(true);
			PersonManager.getPersonManager().doStartPTZControl(request, new PDialogListener());
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			v.setPressed(false);
			PersonManager.getPersonManager().doStopPTZControl(request, new PDialogListener());
			break;
		}
		return true;
	}
}
