/*
 * Shows an edit mode as two popups over the activity's window: a top bar with cancel, title and a
 * select-all checkbox, and a bottom bar with delete. Views and popups are built on the first
 * show() and reused after that. Clicks and checkbox changes go to listener objects created with a
 * reference to this bar. Delete and cancel are forwarded to an OnPopupModeActionListeners, taken
 * from the activity if it implements the interface or set later.
 */
package com.tg.yj.shop.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.utils.ToolUtils;

public class ActionModePopupBar
{
	private Activity activity;
	private LayoutInflater inflater;
	private PopupWindow topPopup,bottomPopup;
	private View topView, bottomView;
	private TextView cancelView, titleView, deleteView;
	private CheckBox selectAllBox;
	/**
	 * Both listeners are created once and shared by every view they are attached to.
	 */
	private View.OnClickListener clickListener = new PopupBarClickListener(this);
	private CompoundButton.OnCheckedChangeListener checkedListener = new PopupBarCheckedListener(this);
	/**
	 * Null unless the activity implements the interface or setOnPopupModeActionListener is called;
	 * each call on it checks for null.
	 */
	OnPopupModeActionListeners listener;
	
	String selectAllText;
	String selectNoneText;
	
	public ActionModePopupBar(Activity activity)
	{
		this.activity = activity;
		if (activity instanceof OnPopupModeActionListeners)
		{
			listener = (OnPopupModeActionListeners)activity;
		}
		inflater = activity.getLayoutInflater();
		
		selectAllText = this.activity.getResources().getString(R.string.select_all);
		selectNoneText = activity.getString(R.string.select_none);
	}
	
	@SuppressLint("InflateParams")
	private View initTopView()
	{
		// Inflated without a parent because the PopupWindow becomes its container.
		View v = inflater.inflate(R.layout.pop_edit_top, null);
		cancelView = (TextView) v.findViewById(R.id.pop_top_tv_cancel);
		titleView = (TextView) v.findViewById(R.id.pop_top_tv_title);
		selectAllBox = (CheckBox) v.findViewById(R.id.pop_top_cbx_select_all);

		// Only cancel gets a click listener here; the checkbox listener is attached in
		// resetCheckBox.
		cancelView.setOnClickListener(clickListener);
		return v;
	}

	/**
	 * Detaches the listener before unchecking so the reset does not fire a select-all or
	 * select-none change, then attaches it again. It also clears the count in the title.
	 */
	private void resetCheckBox(CheckBox checkBox)
	{
		checkBox.setOnCheckedChangeListener(null);
		checkBox.setChecked(false);
		checkBox.setText(selectAllText);
		checkBox.setOnCheckedChangeListener(checkedListener);
		titleView.setText(null);
	}

	@SuppressLint("InflateParams")
	private View initBottomView()
	{
		View v = inflater.inflate(R.layout.pop_edit_bottom, null);
		deleteView = (TextView) v.findViewById(R.id.pop_bottom_tv_delete);
		
		deleteView.setOnClickListener(clickListener);
		return v;
	}
	
	private PopupWindow createTopPopup()
	{
		if(topView == null)
		{
			topView = initTopView();
		}
		// Created non-focusable, so the activity behind keeps input focus.
		PopupWindow pop = new PopupWindow(topView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
		pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pop.setAnimationStyle(android.R.style.Animation_Dialog);
		ToolUtils.setPopupWindowTouchModal(pop, false);
		return pop;
	}
	
	private PopupWindow createBottomPopup()
	{
		if(bottomView == null)
		{
			bottomView = initBottomView();
		}
		PopupWindow pop = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
		pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pop.setAnimationStyle(android.R.style.Animation_Dialog);
		ToolUtils.setPopupWindowTouchModal(pop, false);
		return pop;
	}
	
	/**
	 * show() must have run once first, since titleView is only set when the top view is built.
	 * Example: 3 formats R.string.choosed with 3, while 0 or a negative number clears the title.
	 */
	public void changeChecked(int number)
	{
		if (number <= 0)
		{
			titleView.setText("");
		}
		else
		{
			titleView.setText(activity.getString(R.string.choosed, number));
		}
	}

	public void delete()
	{
		if (listener != null)
		{
			listener.doDelete();
		}
	}

	/**
	 * Hides any bar that is showing, then always notifies doCancel if a listener is set.
	 */
	public void dismiss()
	{
		if (topPopup != null && topPopup.isShowing())
		{
			topPopup.dismiss();
		}
		if (bottomPopup != null && bottomPopup.isShowing())
		{
			bottomPopup.dismiss();
		}
		if (listener != null)
		{
			listener.doCancel();
		}
	}
	
	/**
	 * True only hides the bars without calling doCancel; false behaves like dismiss().
	 */
	public void dismiss(boolean animation)
	{
		if (animation)
		{
			if(topPopup != null && topPopup.isShowing())
				topPopup.dismiss();
			if(bottomPopup != null && bottomPopup.isShowing())
				bottomPopup.dismiss();
		}
		else
		{
			dismiss();
		}
	}
	
	public boolean isShowing()
	{
		// Returns false before the first show() and when only one bar is visible.
		return topPopup != null && bottomPopup != null && topPopup.isShowing() && bottomPopup.isShowing();
	}
	
	public void setOnPopupModeActionListener(OnPopupModeActionListeners listener)
	{
		this.listener = listener;
	}
	
	/**
	 * Calling this again is harmless, because each popup is shown only if it is not already
	 * showing. The checkbox and title are reset every time the top bar reappears.
	 */
	public void show()
	{
		if(topPopup == null)
		{
			topPopup = createTopPopup();
		}
		if(bottomPopup == null)
		{
			bottomPopup = createBottomPopup();
		}
		
		// Anchored on the window, which is there even when no view has focus.
		View v = activity.getWindow().getDecorView();
		if (!topPopup.isShowing())
		{
			resetCheckBox(selectAllBox);
			topPopup.showAtLocation(v, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 50);
		}
		if(!bottomPopup.isShowing())
			bottomPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, -50);
	}
	
	/**
	 * doSelectAll and doSelectNone are not called from this class itself.
	 */
	public static interface OnPopupModeActionListeners
	{
		public void doSelectAll();
		public void doSelectNone();
		public void doDelete();
		public void doCancel();
	}
}
