/*
 * Shows a non-cancellable loading dialog with a spinning image and an optional message. Each show
 * that actually opens the dialog queues message 1 on a ProgressDismissHandler: after 8000 ms when
 * delayMillis is -1, and after delayMillis otherwise. dismiss removes any such queued message
 * before closing the dialog.
 */
package com.tg.yj.shop.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tg.yj.shop.R;

/**
 * 进度弹出框
 */
public class ProgressDialog {

	private Dialog dialog;
	private ImageView spinner;
	private TextView messageView;
	/** 结束弹窗handler **/
	Handler handler = new ProgressDismissHandler(this);
	
	public ProgressDialog(Context context) {
		initDialog(context);
	}

	/**
	 * 关闭弹出框
	 */
	public void dismiss() {
		// A dismiss timer still queued from this showing must not close the next one.
		handler.removeMessages(1);
		if (dialog == null || !dialog.isShowing()) {
			return;
		}
		dialog.dismiss();
	}

	/**
	 * 初始化弹出框
	 */
	public void initDialog(Context context) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_progress, null);
		LinearLayout layout = (LinearLayout) view
				.findViewById(R.id.dialog_ll_progress);
		spinner = (ImageView) view.findViewById(R.id.dialog_iv_progress);
		messageView = (TextView) view.findViewById(R.id.dialog_tv_text);
		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.anim_loading);
		// The spin starts once here, at construction, not on each show.
		spinner.startAnimation(animation);
		dialog = new Dialog(context, R.style.loading_dialog);
		dialog.setCancelable(false);
		dialog.setContentView(layout, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
	}

	/**
	 * 显示弹出框
	 */
	public void show() {
		show("", -1);
	}
	/**
	 * 显示弹出框
	 */
	public void show(long delay) {
		show("", delay);
	}

	/**
	 * 显示弹出框
	 */
	public void show(String message) {
		show(message, -1);
	}

	/**
	 * 显示弹出框
	 */
	public void show(String message, long delayMillis) {
		// A call made while the dialog is already showing returns early, so it neither changes the
		// text nor queues another message.
		if (dialog == null || dialog.isShowing()) {
			return;
		}
		// An empty or null message hides the text view, so show() displays the spinner alone.
		if (TextUtils.isEmpty(message)) {
			messageView.setVisibility(View.GONE);
		} else {
			messageView.setText(message);
			messageView.setVisibility(View.VISIBLE);
		}
		
		if(delayMillis==-1){
			this.handler.sendEmptyMessageDelayed(1,8000);
		}else{
			this.handler.sendEmptyMessageDelayed(1,delayMillis);
		}
        dialog.show();
	}
}
