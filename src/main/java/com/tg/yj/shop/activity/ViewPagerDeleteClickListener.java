/*
 * Builds and shows the delete confirmation dialog for the picture viewer. It inflates the
 * dialog_delete layout and fills its title and message. It wires the confirm and cancel buttons to
 * listeners that hold this object, and stores the dialog in activity.dialog so those listeners can
 * dismiss it.
 */
package com.tg.yj.shop.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.tg.yj.shop.R;

class ViewPagerDeleteClickListener implements OnClickListener {
	final ViewPagerActivity activity;
	
	ViewPagerDeleteClickListener(ViewPagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_delete, null);
		TextView title = (TextView) layout.findViewById(R.id.dialog_tv_picture_title);
		title.setText(activity.getString(R.string.delete_title));
		TextView content = (TextView) layout.findViewById(R.id.dialog_tv_picture_content);
		content.setText(activity.getString(R.string.delete_picture));
		Button yes = (Button) layout.findViewById(R.id.dialog_btn_delete_confirm);
		Button cancel = (Button) layout.findViewById(R.id.dialog_btn_delete_cancel);
		yes.setOnClickListener(new ViewPagerDeleteConfirmListener(this));
		cancel.setOnClickListener(new ViewPagerDeleteCancelListener(this));
		// Each click puts a new Dialog into activity.dialog, and the confirm and cancel listeners
		// read that field when pressed, so they act on the latest one. FEATURE_NO_TITLE has to be
		// requested before setContentView.
		activity.dialog = new Dialog(activity, android.R.style.Theme_Holo_Light_Dialog);
		activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.dialog.setContentView(layout);
		activity.dialog.show();
	}
}
