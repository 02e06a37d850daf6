/*
 * Shows a choice dialog for adding a device whose scanner, manual-input and cancel views share one
 * AddDeviceClickListener. The context comes from the constructor, or from onAttach after the
 * framework re-creates the fragment. It is used both to inflate the layout and, cast to
 * FragmentActivity, to reach the fragment manager in show.
 */
package com.tg.yj.shop.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tg.yj.shop.R;

public class AddDeviceDialog extends MyDialogFragment {

    public static final String TAG = "add_device";
    private View.OnClickListener clickListener;
    private Context context;

    public AddDeviceDialog(Context context) {
        this(context, 0);
    }

    /**
     * Used when the framework re-creates the dialog; onAttach gives it the activity.
     */
    public AddDeviceDialog() {
        this(null, 0);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    /**
     * A styleRes of 0 makes the base class fall back to its default dialog style.
     */
    protected AddDeviceDialog(Context context, int styleRes) {
        super(styleRes);
        this.clickListener = new AddDeviceClickListener(this);
        this.context = context;
    }

    @SuppressLint("InflateParams")
    @Override
    View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_adddevice, null, false);
        TextView scannerView = (TextView) view.findViewById(R.id.dialog_scanner);
        TextView inputView = (TextView) view.findViewById(R.id.dialog_input);
        TextView cancelView = (TextView) view.findViewById(R.id.dialog_cancel);
        scannerView.setOnClickListener(clickListener);
        inputView.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);
        return view;
    }

    @Override
    public void show() {
        // The tag lets the fragment manager find this dialog again, and context must be a
        // FragmentActivity or the cast fails.
        super.show(((FragmentActivity) context).getSupportFragmentManager(), TAG);
    }


}
