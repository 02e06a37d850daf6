/*
 * Opens the Intent that matches the menu cell's position in the grid on the More page.
 */
package com.tg.yj.shop.activity;

import android.view.View;

class MenuItemClickListener implements View.OnClickListener {
	final MoreFragment.GridAdapter adapter;
	final int position;

	MenuItemClickListener(MoreFragment.GridAdapter adapter, int position) {
		this.adapter = adapter;
		// The position is fixed when the cell's listener is made, and it must be a valid index
		// into moreFragment.intents.
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.moreFragment.startActivity(adapter.moreFragment.intents[position]);

	}
}
