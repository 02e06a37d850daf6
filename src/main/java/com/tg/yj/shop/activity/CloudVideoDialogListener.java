/*
 * Dialog listener for the cloud video screen. It passes the owner to PDialogListener and overrides
 * onPostExecute with an empty body, so the superclass version is not run.
 */
package com.tg.yj.shop.activity;

import android.app.Activity;

import com.tg.yj.shop.adapter.PDialogListener;

class CloudVideoDialogListener extends PDialogListener {

	final CloudVideoActivity activity;

	CloudVideoDialogListener(CloudVideoActivity activity, Activity owner) {
		super(owner);
		this.activity = activity;
	}

	public void onPostExecute(int result) {
	}
}
