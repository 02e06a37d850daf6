/*
 * Clears the rename screen's name field on a tap. The rename text watcher then sees empty text and
 * hides this clear button.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Empties the rename screen's name field.
 */
class ClearNameClickListener implements OnClickListener {
	final ReNameActivity activity;

	ClearNameClickListener(ReNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.nameEditText.setText("");
	}
}
