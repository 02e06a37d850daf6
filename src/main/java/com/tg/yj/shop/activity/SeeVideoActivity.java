package com.tg.yj.shop.activity;

import java.io.File;
import java.util.ArrayList;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tg.yj.shop.R;
import com.tg.yj.shop.utils.ToolUtils;

/**
 * One local recording at a time (extras "filelist" and "position"): its picture, a tap plays it
 * in the phone's player, and delete removes it after a confirm.
 */
public class SeeVideoActivity extends BaseActivity {
	public static boolean isDelete = false;
	ArrayList<String> fileList;
	int position;
	ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fileList = getIntent().getStringArrayListExtra("filelist");
		// Defaults to 0. The "filelist" extra must be present and hold more than position entries,
		// or the next call fails.
		position = getIntent().getIntExtra("position", 0);
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		imageView = new ImageView(this);
		// The picture is as wide as the screen and 500 pixels high.
		imageView.setImageBitmap(loadThumbnail(fileList.get(position), getImageSize(), 500, 3));
		imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent play = new Intent(Intent.ACTION_VIEW);
				play.setDataAndType(Uri.fromFile(new File(fileList.get(position))), "video/*");
				startActivity(play);
			}
		});
		// Height 0 with weight 1 gives the picture all the height the delete button leaves.
		page.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		Button delete = new Button(this);
		delete.setText(R.string.delete_title);
		delete.setOnClickListener(new SeeVideoDeleteClickListener(this));
		page.addView(delete);
		setContentView(page);
	}

	/** The screen's width, the width the picture is made for. */
	int getImageSize() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	/** kind is MediaStore's thumbnail kind. */
	Bitmap loadThumbnail(String path, int width, int height, int kind) {
		return ToolUtils.getVideoThumbnail(path, width, height, kind);
	}
}
