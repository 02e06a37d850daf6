package com.tg.yj.shop.view;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * The main screen's tab host: each tab's fragment is added under the tab's tag.
 */
public class CustomFragmentTabHost extends FragmentTabHost {

	public CustomFragmentTabHost(Context context) {
		super(context);
	}

	/**
	 * Used when the tab host is declared in a layout file.
	 */
	public CustomFragmentTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
