package com.tg.yj.shop.activity;

import android.app.Activity;

import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.ToolUtils;

class FeedBackDialogListener extends PDialogListener
{

	final FeedBackSubmitListener listener;

	FeedBackDialogListener(FeedBackSubmitListener cfa1, Activity activity1)
	{
		super(activity1);
		listener = cfa1;
	}

	@Override
	public void onPostExecute(int rs)
	{
		super.onPostExecute(rs);
		// Result 0 means success and closes the screen; any other code shows a failure tip and
		// keeps the input.
		if (rs == 0)
			listener.activity.finish();
		else
			ToolUtils.showTip(listener.activity, "submit_false", false);
	}
}
