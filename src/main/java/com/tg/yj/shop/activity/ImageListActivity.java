/*
 * Lists the .jpg files in the account's picture folder as a grid and fills in thumbnails one at a
 * time. loadImages rebuilds imageList, sorts it, refreshes the adapter and starts getImage at
 * position 0. Each getImage makes one thumbnail on a new thread and posts message 0, carrying the
 * next position, to the handler. The adapter's notifyDataSetChanged rebuilds fileList from
 * imageList. The action-bar callbacks select, clear or ask to delete items through imageList's
 * check flags.
 */
package com.tg.yj.shop.activity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.ActionModePopupBar;
import com.tg.yj.shop.adapter.ImageInfo;
import com.tg.yj.shop.utils.ToolUtils;

/**
 * 图片列表: the account's local snapshots, newest first. A tap opens the viewer; a long press
 * switches to edit mode, where checked pictures can be deleted.
 */
public class ImageListActivity extends BaseActivity implements ActionModePopupBar.OnPopupModeActionListeners {
	private GridView gridView;
	private ImageView noImageView;
	ImageAdapter adapter;
	ArrayList<ImageInfo> imageList = new ArrayList<ImageInfo>();
	ArrayList<String> fileList = new ArrayList<String>();
	boolean editMode;
	ActionModePopupBar editBar;
	Dialog deleteDialog;
	/**
	 * Messages here use what 0 and carry the next thumbnail position in arg1.
	 */
	Handler handler = new ImageListHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_list);
		findViewById(R.id.iv_inner_title_left).setOnClickListener(new ImageListCloseClickListener(this));
		((TextView) findViewById(R.id.tv_inner_title_center)).setText(R.string.more_image);
		noImageView = (ImageView) findViewById(R.id.iv_no_image);
		gridView = (GridView) findViewById(R.id.gv_image_list);
		adapter = new ImageAdapter();
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ImageItemClickListener(this));
		gridView.setOnItemLongClickListener(new ImageItemLongClickListener(this));
		editBar = new ActionModePopupBar(this);
		loadImages();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The viewer deletes files itself and raises the flag; the folder is read again then.
		if (ViewPagerActivity.isDelete) {
			ViewPagerActivity.isDelete = false;
			loadImages();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Drops any pending message 0, so no further thumbnail step is started from the queue
		// while the screen is paused.
		handler.removeMessages(0);
	}

	/** Reads the account's picture folder, newest first, and starts making thumbnails. */
	void loadImages() {
		// Pending steps from an earlier load are dropped before imageList is replaced.
		handler.removeMessages(0);
		imageList = new ArrayList<ImageInfo>();
		File[] files = new File(ToolUtils.getSDPath(this) + ToolUtils.getUserFilePath(this, false)).listFiles();
		// listFiles gives null when the folder is missing or unreadable. The list then stays
		// empty, and the no-image picture is shown instead of the grid.
		if (files != null) {
			for (File file : files) {
				// The extension check ignores case, so IMG.JPG counts. Folders and files with
				// other endings are skipped.
				if (file.isFile() && file.getName().toLowerCase().endsWith(".jpg")) {
					ImageInfo info = new ImageInfo();
					info.setPath(file.getPath());
					info.setLastModifyTime(file.lastModified());
					imageList.add(info);
				}
			}
		}
		Collections.sort(imageList, new Comparator<ImageInfo>() {
			public int compare(ImageInfo a, ImageInfo b) {
				// Comparing b against a sorts newest first: times 100 and 200 put the 200 file at
				// position 0.
				return Long.valueOf(b.getLastModifyTime()).compareTo(a.getLastModifyTime());
			}
		});
		noImageView.setVisibility(imageList.isEmpty() ? View.VISIBLE : View.GONE);
		gridView.setVisibility(imageList.isEmpty() ? View.GONE : View.VISIBLE);
		adapter.notifyDataSetChanged();
		getImage(0);
	}

	/** Makes the thumbnail at this position off the UI thread, then the next one. */
	void getImage(final int position) {
		// The chain ends past the last item, and an empty list starts nothing.
		if (position >= imageList.size()) {
			return;
		}
		final ImageInfo info = imageList.get(position);
		new Thread(new Runnable() {
			public void run() {
				info.setImage(ToolUtils.getImageThumbnail(info.getPath(), 160, 120));
				// The next step is posted only after this thumbnail is set, so one chain never
				// runs two workers at once.
				handler.obtainMessage(0, position + 1, 0).sendToTarget();
			}
		}).start();
	}

	/**
	 * Counts the checked items by walking the whole list. A count of zero blocks the delete
	 * dialog.
	 */
	int getSelectedItem() {
		int size = 0;
		for (ImageInfo info : imageList) {
			if (info.isCheck()) {
				size++;
			}
		}
		return size;
	}

	private void selectAllOrNone(boolean check) {
		for (ImageInfo info : imageList) {
			info.setCheck(check);
		}
		// The bar is told the new count: the full list size when all are checked, 0 otherwise.
		editBar.changeChecked(check ? imageList.size() : 0);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void doSelectAll() {
		selectAllOrNone(true);
	}

	@Override
	public void doSelectNone() {
		selectAllOrNone(false);
	}

	@Override
	public void doDelete() {
		if (getSelectedItem() == 0) {
			ToolUtils.showTip(this, R.string.select_cannot_none);
			return;
		}
		// The dialog is built fresh each time from dialog_delete, with the holo light dialog theme
		// and no title bar.
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_delete, null);
		((TextView) view.findViewById(R.id.dialog_tv_picture_title)).setText(R.string.delete_title);
		((TextView) view.findViewById(R.id.dialog_tv_picture_content)).setText(R.string.delete_picture);
		((Button) view.findViewById(R.id.dialog_btn_delete_confirm)).setOnClickListener(new DeleteImagesClickListener(this));
		((Button) view.findViewById(R.id.dialog_btn_delete_cancel)).setOnClickListener(new DeleteCancelClickListener(this));
		deleteDialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog);
		deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		deleteDialog.setContentView(view);
		deleteDialog.show();
	}

	@Override
	public void doCancel() {
		// Unchecking all after leaving edit mode also refreshes the grid, which hides the check
		// boxes.
		editMode = false;
		selectAllOrNone(false);
	}

	@Override
	public void onBackPressed() {
		// In edit mode, back only dismisses the edit bar and keeps the screen open.
		if (editMode) {
			editBar.dismiss();
		} else {
			super.onBackPressed();
		}
	}

	class ImageAdapter extends BaseAdapter {
		/** fileList follows imageList, whose order the viewer's position indexes. */
		@Override
		public void notifyDataSetChanged() {
			fileList = new ArrayList<String>();
			for (ImageInfo info : imageList) {
				fileList.add(info.getPath());
			}
			super.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return imageList.size();
		}

		@Override
		public Object getItem(int position) {
			return imageList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled cells are reused, but the picture and the check box are set for every
			// position, so old values do not carry over.
			if (convertView == null) {
				convertView = LayoutInflater.from(ImageListActivity.this).inflate(R.layout.grid_item_image, null);
			}
			ImageInfo info = imageList.get(position);
			ImageView imageView = (ImageView) convertView.findViewById(R.id.grid_item_iv_image);
			if (info.getImage() != null) {
				imageView.setImageBitmap(info.getImage());
			} else {
				// Items whose thumbnail is not made yet show the default picture until a later
				// refresh.
				imageView.setImageResource(R.drawable.image_default);
			}
			CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.grid_item_cb_image);
			checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
			checkBox.setChecked(info.isCheck());
			return convertView;
		}
	}
}
