/*
 * Collects a device serial number and name, optionally prefilled with a scanned id, and hands the
 * confirm tap to InputDeviceClickListener. The edit fields and context are package-visible so that
 * listener can read them. They stay null until createView runs, which happens when the framework
 * builds the dialog after show.
 */
package com.tg.yj.shop.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.StyleRes;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.tg.yj.shop.R;

public class InputDeviceInfoDialog extends MyDialogFragment {
    public static final String TAG = "input_device_info";
    private View.OnClickListener clickListener;
    private Button confirmButton;
    Context context;
    private String scannedId;//扫描的Id
    EditText serialNumEdit;//输入的设备Id
    EditText deviceNameEdit;//输入的设备名称

    /**
     * Uses the no-argument base constructor, so the default dialog style applies.
     */
    public InputDeviceInfoDialog(Context context) {
        this.clickListener = new InputDeviceClickListener(this);
        this.context = context;
    }

    public InputDeviceInfoDialog(Context context, @StyleRes int styleRes) {
        super(styleRes);
        this.clickListener = new InputDeviceClickListener(this);
        this.context = context;
    }

    /**
     * Used when the framework re-creates the dialog; onAttach gives it the activity.
     */
    public InputDeviceInfoDialog() {
        // With no context the dialog relies on onAttach to set one before createView inflates the
        // layout.
        this(null);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @SuppressLint("InflateParams")
    @Override
    View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_deviceinfo_input, null, false);
        serialNumEdit = (EditText) view.findViewById(R.id.serial_num);
        deviceNameEdit = (EditText) view.findViewById(R.id.dev_name);
        confirmButton = (Button) view.findViewById(R.id.confirm_add);
        // A null scannedId leaves the field empty for manual entry.
        serialNumEdit.setText(scannedId);
        confirmButton.setOnClickListener(clickListener);
        return view;
    }

    /**
     * Must be called before the view is created; later calls do not update a field already shown.
     */
    public void setScannedId(String scannedId) {
        this.scannedId = scannedId;
    }

    @Override
    public void show() {
        super.show(((FragmentActivity) context).getSupportFragmentManager(), TAG);
    }
}
