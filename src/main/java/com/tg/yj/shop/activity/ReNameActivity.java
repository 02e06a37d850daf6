/*
 * Lets the user edit a camera's name: onCreate reads the camera id, cid and current name from the
 * Intent, fills the edit box with that name, and wires the back, clear and confirm actions to
 * listener classes that each get this activity.
 */
package com.tg.yj.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.yj.shop.R;

/**
 * 设备重命名界面
 */
public class ReNameActivity extends BaseActivity {
	private String ipcName; // 设备原始名称
	public static boolean isEnterReNameActivity = false;

	private ImageView titleLeftView;
	private TextView titleCenterText;
	private TextView confirmText;
	EditText nameEditText;
	ImageButton clearNameButton;

	long ipcId;
	int cid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.family_rename_activity);

		// Missing extras default to id 0 and cid 1; a missing name leaves the box empty.
		ipcId = getIntent().getLongExtra("ipc_id", 0);
		cid = getIntent().getIntExtra("cid", 1);
		ipcName = getIntent().getStringExtra("ipc_name");

		titleCenterText = (TextView) findViewById(R.id.tv_inner_title_center);
		titleCenterText.setText(R.string.family_modify_name);

		confirmText = (TextView) findViewById(R.id.tv_inner_title_right);
		confirmText.setVisibility(View.VISIBLE);
		confirmText.setText(R.string.successful);

		titleLeftView = (ImageView) findViewById(R.id.iv_inner_title_left);
		titleLeftView
				.setOnClickListener(new ReNameCloseClickListener(ReNameActivity.this));

		clearNameButton = (ImageButton) findViewById(R.id.newnamedelete);

		nameEditText = (EditText) findViewById(R.id.inpunewname);
		// The watcher is added before setText, so it also sees the initial name.
		nameEditText.addTextChangedListener(new RenameTextWatcher(
				ReNameActivity.this));

		nameEditText.setText(ipcName);

		clearNameButton
				.setOnClickListener(new ClearNameClickListener(ReNameActivity.this));

		confirmText
				.setOnClickListener(new RenameSubmitClickListener(ReNameActivity.this));

	}

}
