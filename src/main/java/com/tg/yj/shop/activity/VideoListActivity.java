/*
 * Lists recorded .mp4 videos from the user's folder on external storage, newest first, with a
 * thumbnail, time and camera label per row, and a selection mode for bulk delete. onCreate sets
 * the title, then the views, which scan the folder at once and fill videoInfos, then the popup
 * action bar. The action bar's callbacks set or clear checked flags and redraw the list.
 * Thumbnails are built one at a time: a worker thread makes one bitmap, then posts message 0
 * carrying the next position to VideoListHandler. videoInfos is read by the adapter on the UI
 * thread and written by those worker threads.
 */
package com.tg.yj.shop.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.ActionModePopupBar;
import com.tg.yj.shop.adapter.FileInfo;
import com.tg.yj.shop.adapter.VideoInfo;
import com.tg.yj.shop.utils.ToolUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class VideoListActivity extends BaseActivity implements ActionModePopupBar.OnPopupModeActionListeners
{
    private ImageView titleLeft;
    private TextView titleCenter;
    private ImageView noVideoIcon;
    private ListView videoList;
    VideoAdapter videoAdapter;
    /**
     * Raw FileInfo entries from the folder; getVideoFile replaces it with the .mp4-filtered list.
     */
    private ArrayList fileInfos = new ArrayList();
    /**
     * One entry per listed video, in the same newest-first order as fileInfos.
     */
    List<VideoInfo> videoInfos = new ArrayList<VideoInfo>();
    /**
     * Paths kept parallel to videoInfos, same index for the same video.
     */
    private ArrayList paths = new ArrayList();
    ActionModePopupBar actionBar;
    Dialog deleteDialog;
    /**
     * While true, rows draw the overlay for checked items and Back dismisses the action bar.
     */
    boolean selectMode;

    /**
     * Runs on a worker thread and builds the thumbnail for one list position at 540 by 360,
     * MINI_KIND.
     */
    class ThumbnailTask implements Runnable
    {
        int position;

        public ThumbnailTask(int position)
        {
            this.position = position;
        }

        @Override
        public void run()
        {
            File file = new File(((VideoInfo) videoInfos.get(position)).getPath());
            if (file.exists())
            {                // 创建缩略图
                Bitmap bitmap = ToolUtils.getVideoThumbnail(((VideoInfo) videoInfos.get(position)).getPath(), 540, 360,
                        MediaStore.Images.Thumbnails.MINI_KIND);
                if (videoInfos != null && videoInfos.size() > 0)
                    ((VideoInfo) videoInfos.get(position)).setThumbnail(bitmap);
            }

            // Sends the next index as arg1, e.g. the task for 0 posts 1. It posts even when the
            // file is gone, so the chain moves on.
            handler.obtainMessage(0, ++position, 0).sendToTarget();
        }
    }

    /**
     * Created during construction on the UI thread, so messages posted by worker threads are
     * handled on the main thread.
     */
    Handler handler = new VideoListHandler(VideoListActivity.this);

    @SuppressLint("DefaultLocale")
    String getMimeType(File f)
    {
        String end = f.getName();
        end = end.substring(end.lastIndexOf("."), end.length()).toLowerCase();
        if (end.equals(".mp4"))
        {
            return "video/*";
        }
        return "*/*";
    }

    private void initViews()
    {
        /**  没有录像时的提示图片  */
        noVideoIcon = (ImageView) findViewById(R.id.iv_no_video);
        /**  视频列表  */
        videoList = (ListView) findViewById(R.id.lv_video_list);
        // The adapter must exist before getVideoFile, which notifies it.
        videoAdapter = new VideoAdapter();
        videoList.setAdapter(videoAdapter);
        videoList.setOnItemClickListener(new VideoListItemClickListener(this));
        videoList.setOnItemLongClickListener(new VideoListItemLongClickListener(this));
        // Runs last because it needs noVideoIcon, videoList and videoAdapter already set.
        getVideoFile();
    }

    /**
     * 加载文件夹下符合条件的文件
     */
    private void loadFileInfos(File[] files)
    {
        // listFiles returns null for a missing folder or a non-directory, and then fileInfos stays
        // empty.
        if (files != null && files.length > 0)
        {
            // 先遍历文件
            for (int i = 0; i < files.length; i++)
            {
                File file = files[i];
                FileInfo fileInfo = new FileInfo();
                fileInfo.setName(file.getName());
                fileInfo.setPath(file.getPath());
                fileInfo.setLastModified(file.lastModified());
                fileInfos.add(fileInfo);
            }
            // 再排序
            Collections.sort(fileInfos, new FileComparator());
        }
    }

    @Override
    public void doCancel()
    {
        // Checked flags stay set; only the overlays hide, because getView also requires
        // selectMode.
        selectMode = false;
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void doDelete()
    {
        // The confirm dialog opens only when at least one item is checked; with none checked, a
        // tip is shown instead.
        final int size = getSelectedItem();
        if (size > 0)
        {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_delete, null);
            TextView textView = (TextView) view.findViewById(R.id.dialog_tv_picture_title);
            textView.setText(getString(R.string.delete_title));
            TextView textView2 = (TextView) view.findViewById(R.id.dialog_tv_picture_content);
            textView2.setText(getString(R.string.delete_video));
            Button button = (Button) view.findViewById(R.id.dialog_btn_delete_confirm);
            Button button2 = (Button) view.findViewById(R.id.dialog_btn_delete_cancel);
            button.setOnClickListener(new VideoListDeleteClickListener(this));
            button2.setOnClickListener(new VideoListDialogCancelListener(this));
            // The dialog is kept in a field so it stays reachable after this method returns; both
            // buttons' listeners receive this activity.
            deleteDialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog);
            deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            deleteDialog.setContentView(view);
            deleteDialog.show();
        }
        else
        {
            ToolUtils.showTip(this, R.string.select_cannot_none);
        }
    }

    @Override
    public void doSelectAll()
    {
        selectAllOrNone(true);
        // The action bar shows the count of checked items: all items here, zero in doSelectNone.
        actionBar.changeChecked(videoInfos.size());
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void doSelectNone()
    {
        selectAllOrNone(false);
        actionBar.changeChecked(0);
        videoAdapter.notifyDataSetChanged();
    }

    public int getSelectedItem()
    {
        // Counts checked flags, e.g. 3 checked out of 5 gives 3.
        int size = 0;
        for (int i = 0; i < videoInfos.size(); i++)
        {
            if (((VideoInfo) videoInfos.get(i)).getIsChecked())
                size++;
        }
        return size;
    }

    /**
     * 获取缩略图
     * @param position 缩略图所在ListView的item位置
     */
    public void getThumbnail(int position)
    {
        // The bound ends the chain: once position reaches the size, no thread starts. Each call
        // runs one item on a new thread.
        if (position < videoInfos.size())
        {
            new Thread(new ThumbnailTask(position)).start();
        }
    }

    /**
     * 获取本地SD内录制的视频文件，按时间降序排列
     */
    public void getVideoFile()
    {
        // The folder is the SD root from ToolUtils plus the user's file path, with the true flag
        // passed as shown.
        File folder = new File(ToolUtils.getSDPath(this) + ToolUtils.getUserFilePath(this, true));
        File[] files = folder.listFiles();
        loadFileInfos(files);
        // Keeps only entries filtered by the ".mp4" suffix, still in sorted order.
        fileInfos = ToolUtils.filterBySuffix(fileInfos, ".mp4");
        // With nothing left, the placeholder icon replaces the list.
        if (fileInfos.size() <= 0)
        {
            noVideoIcon.setVisibility(View.VISIBLE);
            videoList.setVisibility(View.GONE);
        }
        else
        {
            // The time column is the file's last-modified instant, formatted to the second.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (int i = 0; i < fileInfos.size(); i++)
            {
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.setPath(((FileInfo) fileInfos.get(i)).getPath());
                videoInfo.setTime(simpleDateFormat.format(new Date(((FileInfo) fileInfos.get(i)).getLastModified())));
                String path = videoInfo.getPath();
                // Camera text is the file name without extension and without the leading "/" and the
                // 17-digit time stamp (yyyyMMddHHmmssSSS). A shorter name throws
                // StringIndexOutOfBoundsException.
                videoInfo.setCamera(path.substring(path.lastIndexOf("/"), path.lastIndexOf(".")).substring(18));
                videoInfos.add(videoInfo);
                paths.add(videoInfo.getPath());
            }
            // Starts the thumbnail chain at index 0, the newest video.
            getThumbnail(0);
        }
        // Notified in both branches, so the list always matches videoInfos, even when empty.
        videoAdapter.notifyDataSetChanged();
    }

    public void initTitle()
    {
        titleLeft = (ImageView) findViewById(R.id.iv_inner_title_left);
        titleLeft.setOnClickListener(new VideoListCloseClickListener(VideoListActivity.this));
        titleCenter = (TextView) findViewById(R.id.tv_inner_title_center);
        titleCenter.setText(getString(R.string.default_video_name));
    }

    /**
     * 按修改时间降序比较
     */
    public class FileComparator implements Comparator<FileInfo>
    {
        public int compare(FileInfo file1, FileInfo file2)
        {
            // Equal times give 0, as the comparator contract asks.
            return (file1.getLastModified() > file2.getLastModified()) ? -1
                    : (file1.getLastModified() < file2.getLastModified()) ? 1 : 0;

        }
    }

    @Override
    public void onBackPressed()
    {
        // In select mode, Back closes the action bar instead of leaving the screen.
        if (selectMode)
        {
            actionBar.dismiss();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        initTitle();
        initViews();
        // Created after initViews; the doSelectAll and doSelectNone callbacks call into this
        // field.
        actionBar = new ActionModePopupBar(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Drops only next-thumbnail messages already queued; a task that is still running posts
        // after this.
        handler.removeMessages(0);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    public void selectAllOrNone(boolean isAll)
    {
        // Sets the same flag on every video.
        for (int i = 0; i < videoInfos.size(); i++)
        {
            ((VideoInfo) videoInfos.get(i)).setIsChecked(isAll);
        }
    }

    /**
     * Each row shows its thumbnail, time and camera label from videoInfos; getItem and getItemId
     * carry no data, so click handling has only the row position.
     */
    class VideoAdapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            return videoInfos.size();
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        @SuppressLint("NewApi")
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder viewHolder;
            if (convertView == null)
            {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(VideoListActivity.this).inflate(R.layout.list_item_video, null);
                viewHolder.selectLayout = (RelativeLayout) convertView.findViewById(R.id.list_item_rl_select);
                viewHolder.thumbView = (ImageView) convertView.findViewById(R.id.list_item_iv_video);
                viewHolder.cameraView = (TextView) convertView.findViewById(R.id.list_item_tv_video_camera);
                viewHolder.timeView = (TextView) convertView.findViewById(R.id.list_item_tv_video_time);
                convertView.setTag(viewHolder);
            }
            else
            {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            VideoInfo videoInfo = (VideoInfo) videoInfos.get(position);

            // The thumbnail stays null until a worker thread sets it; it shows on the next redraw
            // of this row.
            if (videoInfo.getThumbnail() != null)
            {
                viewHolder.thumbView.setImageBitmap(videoInfo.getThumbnail());
            }
            else
            {
                // A recycled row drops an earlier item's bitmap and shows the background.
                viewHolder.thumbView.setImageBitmap(null);
                viewHolder.thumbView.setBackgroundColor(getResources().getColor(R.color.dark_bg));
            }
            viewHolder.timeView.setText(videoInfo.getTime());
            // The label is a string resource prefix followed by the parsed camera text.
            viewHolder.cameraView.setText(getString(R.string.video_from) + videoInfo.getCamera());
            // 判断是否在SelectMode
            if (selectMode && videoInfo.getIsChecked())
            {
                viewHolder.selectLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolder.selectLayout.setVisibility(View.GONE);
            }
            return convertView;
        }

        class ViewHolder
        {
            RelativeLayout selectLayout;
            ImageView thumbView;
            TextView timeView;
            TextView cameraView;
        }
    }
}
