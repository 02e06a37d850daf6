/*
 * Closes the feedback screen on click without sending anything.
 */
package com.tg.yj.shop.activity;

import android.view.View;

class FeedBackCloseListener implements View.OnClickListener
{

	final FeedBackActivity activity;

	FeedBackCloseListener(FeedBackActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.finish();
	}
}
