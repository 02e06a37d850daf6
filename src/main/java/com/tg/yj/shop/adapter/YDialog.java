/*
 * A Dialog using the style resolved from the name myDialog, whose window dims what lies behind it.
 */
package com.tg.yj.shop.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.tg.yj.shop.utils.ResourceUtils;

/**
 *  自定义dialog
 */
public class YDialog extends Dialog {
	
	public YDialog(Context context) {
		this(context, 0);
	}

	public YDialog(Context context, int theme) {
		super(context, ResourceUtils.parseStyleByResName("myDialog"));

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// dimAmount runs from 0 (no dimming) to 1 (fully dark), and it only takes effect together
		// with the FLAG_DIM_BEHIND added below.
		lp.dimAmount = 0.8f;
		getWindow().setAttributes(lp);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	public void setView(View view) {
		// Replaces the dialog's whole content with the given view.
		this.setContentView(view);
	}

}
