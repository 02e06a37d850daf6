package com.tg.yj.shop.activity;

import android.view.View;

import com.tg.yj.shop.adapter.CallBackInterface;

/**
 * A dialog button's action, told as confirm when the button's callback runs.
 */
abstract class OnClickImpl implements CallBackInterface {

	public abstract void confirm(View v);

	@Override
	public void callBack(int result) {
		// The result code is dropped, and confirm always gets a null view.
		confirm(null);
	}
}
