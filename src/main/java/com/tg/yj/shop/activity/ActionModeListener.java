/*
 * Forwards the buttons of the multi-select action bar to the InfoFragment, which is found by the
 * tag tabTitles[1]. Select all and select none each call selectAllOrNone. Cancel also calls
 * selectAllOrNone(false), which clears the selection. Delete asks the fragment to remove the items
 * that are selected.
 */
package com.tg.yj.shop.activity;

import com.tg.yj.shop.adapter.ActionModePopupBar;

class ActionModeListener implements ActionModePopupBar.OnPopupModeActionListeners {
	final MainActivity activity;

	ActionModeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void doSelectNone() {
		((InfoFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.tabTitles[1])).selectAllOrNone(false);
	}

	@Override
	public void doSelectAll() {
		((InfoFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.tabTitles[1])).selectAllOrNone(true);
	}

	/**
	 * Cancel uses the same call as select none, so leaving the mode clears any marks that were
	 * set.
	 */
	@Override
	public void doCancel() {
		((InfoFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.tabTitles[1])).selectAllOrNone(false);
	}

	@Override
	public void doDelete() {
		((InfoFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.tabTitles[1])).deleteSelected();
	}
}
