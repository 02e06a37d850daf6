package com.tg.yj.shop.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;

/**
 * A main-screen tab that tells its host how many of its rows are checked.
 */
public class TabFragment extends Fragment {

	public interface OnFragmentService {
		void onNotifyCheckedCount(int size);

		void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int size);
	}

	OnFragmentService actAction;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement OnFragmentService, or attaching throws
		// ClassCastException.
		actAction = (OnFragmentService) activity;
	}
}
