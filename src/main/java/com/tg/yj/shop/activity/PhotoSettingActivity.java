/*
 * Shows the settings page for one camera, chosen by the "ipc_id" and "cid" intent extras and
 * looked up in IPCListUtils. onCreate fills in the camera name, an alarm switch label, and the
 * local and cloud storage checkboxes, attaching their listeners only after the initial state is
 * set. A single onClick routes the back arrow, rename, alarm, shop-around and delete views; delete
 * goes through a lazily created confirmation dialog.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.CameraInfo;
import com.tg.yj.shop.utils.IPCListUtils;
import com.tg.yj.shop.utils.PreferencesHelper;
import com.tg.yj.shop.view.dialog.ConfirmDialog;

/**
 * 照相机设置
 *
 */
public class PhotoSettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageView titleBackButton;
    private TextView titleCenterText;
    private TextView cameraNameText;
    private TextView alarmSwitchText;
    private Button deleteButton;
    private CheckBox storageCheckBox;
    private CheckBox cloudStorageCheckBox;
    private Button aroundSettingButton;
    private RelativeLayout changeCameraLayout;
    private RelativeLayout alarmLayout;

    private PreferencesHelper preferences;
    private String ipcName;
    /**
     * Defaults apply when the extras are missing: ipcId becomes 0 and cid becomes 1.
     */
    Long ipcId;
    int cid;
    CameraInfo cameraInfo;
    boolean storageOpen;
    boolean cloudStorageOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new PreferencesHelper(this);
        setContentView(R.layout.activity_setting_photo_activity);
        Intent intent = getIntent();
        ipcName = intent.getStringExtra("ipc_name");
        ipcId = intent.getLongExtra("ipc_id", 0L);
        cid = intent.getIntExtra("cid", 1);
        // The id is turned into a string (e.g. 123 becomes "123") for the lookup; the result is
        // used right away for both checkboxes, so the camera must be in the list.
        cameraInfo = IPCListUtils.getCameraInfoById(ipcId + "", cid);

        titleBackButton = (ImageView) findViewById(R.id.iv_inner_title_left);
        titleCenterText = (TextView) findViewById(R.id.tv_inner_title_center);
        titleCenterText.setText(getResources().getString(R.string._set));

        changeCameraLayout = (RelativeLayout) findViewById(R.id.change_camera_layout);
        alarmLayout = (RelativeLayout) findViewById(R.id.alarmrelativelayout);

        deleteButton = (Button) findViewById(R.id.confirm_delete);
        aroundSettingButton = (Button) findViewById(R.id.btn_shop_around_setting);
        cameraNameText = (TextView) findViewById(R.id.camname);
        cameraNameText.setText(ipcName);

        alarmSwitchText = (TextView) findViewById(R.id.alarmswitch);
        // The preference key holds no camera id, so the same on/off label is shown for every
        // camera; it defaults to off.
        Boolean alarmOpen = preferences.getBoolean("alarmactivityswitch", false);
        alarmSwitchText.setText(alarmOpen ? "开启" : "关闭");


        storageCheckBox = (CheckBox) findViewById(R.id.cbx_camera_storage);
        // The initial state is set before the listener is attached, so setChecked does not fire
        // PhotoSwitchCheckedListener; storageOpen keeps that starting value.
        storageOpen = cameraInfo.isOpen();
        storageCheckBox.setChecked(storageOpen);

        storageCheckBox.setOnCheckedChangeListener(new PhotoSwitchCheckedListener(this));

        cloudStorageCheckBox = (CheckBox) findViewById(R.id.cbx_cloud_storage);
        // As with the storage box, the listener is attached after setChecked so loading the
        // current value does not trigger it.
        cloudStorageCheckBox.setChecked(cameraInfo.isCloudStorageOpen());
        cloudStorageCheckBox.setOnCheckedChangeListener(new CloudSwitchCheckListener(this));

        // All five clickable views share this activity's onClick, which tells them apart by view
        // id.
        titleBackButton.setOnClickListener(this);
        changeCameraLayout.setOnClickListener(this);
        alarmLayout.setOnClickListener(this);
        aroundSettingButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

    }


    private ConfirmDialog confirmDialog;

    /**
     * The dialog is built on the first delete request and reused for later ones.
     */
    private void showConfirmDelete() {
        if (confirmDialog == null) {
            confirmDialog = new DeleteDeviceDialog(this, this);
        }
        confirmDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_inner_title_left:
                finish();
                break;
            case R.id.change_camera_layout:
                // The rename screen gets the id, cid and current name, so it can find the camera
                // and show what is being renamed.
                Intent intent = new Intent(this, ReNameActivity.class);
                intent.putExtra("ipc_id", ipcId);
                intent.putExtra("cid", cid);
                intent.putExtra("ipc_name", ipcName);
                startActivity(intent);
                break;
            case R.id.alarmrelativelayout:
                // Only ipc_id is passed here; cid is not sent to the reminder screen.
                startActivity(new Intent(this, AutomaticallyRemindActivity.class).putExtra("ipc_id", ipcId));
                break;
            case R.id.btn_shop_around_setting://商圈设置
                Intent aroundIntent = new Intent(this, ShopAroundSettingActivity.class);
                aroundIntent.putExtra("ipc_id", ipcId);
                aroundIntent.putExtra("cid", cid);
                startActivity(aroundIntent);
                break;
            case R.id.confirm_delete:
                showConfirmDelete();
                break;

        }
    }


}
