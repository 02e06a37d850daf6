/*
 * Builds and shows a tip dialog with a title, a content text and up to two buttons, all looked up
 * by resource name. The constructor inflates the layout with both buttons hidden and the dialog
 * not cancelable. setNegativeButton and setPositiveButton each reveal a button and attach a click
 * handler that dismisses the dialog and clears the static instance. When both buttons are wanted,
 * call setNegativeButton first, because the confirm button is resized and centered only while the
 * cancel button is still hidden.
 */
package com.tg.yj.shop.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tg.yj.shop.activity.BaseActivity;
import com.tg.yj.shop.adapter.CallBackInterface;
import com.tg.yj.shop.adapter.YDialog;

public class YDialogUtils {

	private Activity mActivity;

	private TextView titleView; // 标题view
	private TextView contentText; // 文本内容view
	private Button sureButton; // 确定按钮view
	private Button cancelButton; // 取消按钮view
	YDialog dialog; // 对话框对象

	/**
	 * Holds the latest dialog made by getYDialogUtils; either button handler resets it to null on
	 * click.
	 */
	static YDialogUtils instance = null;

	/**
	 * Builds a fresh dialog for the current BaseActivity on every call and overwrites instance, so
	 * an earlier dialog is never reused.
	 */
	public static YDialogUtils getYDialogUtils() {
		instance = new YDialogUtils(BaseActivity.getActivity());
		return instance;
	}
	public void setCancelable(boolean b) {
		dialog.setCancelable(b);
	}
	public YDialogUtils(Activity pActivity) {
		this.mActivity = pActivity;
		dialog = new YDialog(pActivity);

		LayoutInflater inflater = pActivity.getLayoutInflater();
		View dialog_content = inflater.inflate(ResourceUtils.parseLayoutByResName("family_tip_dialog"), null);

		titleView = (TextView) dialog_content.findViewById(ResourceUtils.parseIdByResName("title"));
		contentText = (TextView) dialog_content.findViewById(ResourceUtils.parseIdByResName("content"));
		sureButton = (Button) dialog_content.findViewById(ResourceUtils.parseIdByResName("sure"));
		cancelButton = (Button) dialog_content.findViewById(ResourceUtils.parseIdByResName("cancel"));

		// Both buttons start hidden, so only the ones configured later appear.
		sureButton.setVisibility(View.GONE);
		cancelButton.setVisibility(View.GONE);
		// Not cancelable by default; callers can change that through setCancelable.
		setCancelable(false);

		dialog.setContentView(dialog_content);
	}




	/**
	 * Enables or disables only the cancel button; the confirm button is left as it is.
	 */
	public void setEnabled(boolean b) {
		cancelButton.setEnabled(b);
	}
	/**
	 * Treats str as a string resource name, while setContent shows str as literal text.
	 */
	public void setContentId(String str) {

		contentText.setText(ResourceUtils.parseStringByResName(str));
	}

	public void setContent(String str) {

		contentText.setText(str);
	}
	/**
	 * The title is always looked up as a string resource name, never shown as literal text.
	 */
	public void setTitle(String str) {

		titleView.setText(ResourceUtils.parseStringByResName(str));
	}

	/**
	 * Shows the cancel button with a label looked up by resource name and wires it to dismiss the
	 * dialog and, if callBackOnSuccess is set, call back with 0.
	 */
	public void setNegativeButton(String cancelStr, final boolean callBackOnSuccess,
								  final CallBackInterface callback) {
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setText(ResourceUtils.parseStringByResName(cancelStr));
		cancelButton.setOnClickListener(new YDialogNegativeClickListener(this, callBackOnSuccess, callback));
	}
	public void setPositiveButton(String sureStr, final boolean callBackOnSuccess,
								  final CallBackInterface callback) {

		sureButton.setVisibility(View.VISIBLE);
		// With no cancel button visible, the confirm button gets a width of 150 scaled by
		// ToolUtils.getDensity and is centered; at a factor of 2.0 that is 300 pixels.
		if (cancelButton.getVisibility() == View.GONE) {
			float dd = ToolUtils.getDensity(mActivity);
			LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
					(int) (150 * dd), LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams2.setMargins(0, 0, 0, -5);
			layoutParams2.gravity = Gravity.CENTER;
			sureButton.setLayoutParams(layoutParams2);
		}
		sureButton.setText(ResourceUtils.parseStringByResName(sureStr));

		sureButton.setOnClickListener(new YDialogPositiveClickListener(this, callBackOnSuccess, callback));
	}

	public void show() {

		dialog.show();

	}

}
