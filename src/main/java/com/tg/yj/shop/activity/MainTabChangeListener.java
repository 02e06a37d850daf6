/*
 * Changes the title text and the right-hand button in the main screen's header when the tab
 * changes. The camera tab shows an add icon and the info tab a search icon. The more tab hides the
 * button.
 */
package com.tg.yj.shop.activity;

import android.view.View;
import android.widget.TabHost;

import com.tg.yj.shop.R;

class MainTabChangeListener implements TabHost.OnTabChangeListener {
	final MainActivity activity;

	MainTabChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {

		// Both of the first two tabs set the same titleRightClickListener, so that listener has to
		// tell which tab is current. A tab ID that matches none of the three leaves the header as
		// it is.
		if (tabId.equals(activity.tabTitles[0])) {
			activity.titleText.setText(activity.getString(R.string.tab_indicator_mycam));
			activity.titleRightImage.setImageResource(R.drawable.selector_btn_add);
			activity.titleRightImage.setOnClickListener(activity.titleRightClickListener);
			// On the first tab the button adds a camera.
			activity.titleRightImage.setVisibility(View.VISIBLE);
		} else if (tabId.equals(activity.tabTitles[1])) {
			activity.titleText.setText(activity.getString(R.string.info));
			// Visibility is set again here, because the more tab sets the button to GONE.
			activity.titleRightImage.setVisibility(View.VISIBLE);
			activity.titleRightImage.setImageResource(R.drawable.selector_btn_search);
			activity.titleRightImage.setOnClickListener(activity.titleRightClickListener);
		}
		// This is a separate if and not an else-if. With three different tab titles, only one
		// branch can match.
		if (tabId.equals(activity.tabTitles[2])) {
			activity.titleText.setText(activity.getString(R.string.tab_indicator_more));
			activity.titleRightImage.setVisibility(View.GONE);
		}
	}

}
