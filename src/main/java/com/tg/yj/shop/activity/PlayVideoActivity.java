/*
 * Plays one camera's video and hosts its controls: a title bar, a bottom menu inflated from its
 * own layout, a draggable PTZ pad, a press-to-talk panel and a row of snapshot, record, share and
 * attendance actions. onCreate reads the camera extras, looks up its CameraInfo, then calls
 * initTitle and initMenuView before initViews, because the orientation layouts touch titleLayout
 * and the menu widgets, and finally startPlay. Playback is driven by delayed messages to mHandler.
 * Snapshots and recording go through PersonManager requests whose listener objects hold this
 * activity. The static isPlaying flag, recordingVideo and playtype are shared by all these paths.
 */
package com.tg.yj.shop.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.CameraInfo;
import com.tg.yj.shop.adapter.InitStreamParams;
import com.tg.yj.shop.request.SnapshotRequest;
import com.tg.yj.shop.request.StartRecordRequest;
import com.tg.yj.shop.service.PersonManager;
import com.tg.yj.shop.utils.Constants;
import com.tg.yj.shop.utils.IPCListUtils;
import com.tg.yj.shop.utils.ImageControl;
import com.tg.yj.shop.utils.LogUtil;
import com.tg.yj.shop.utils.PlayVideoUtil;
import com.tg.yj.shop.utils.PreferencesHelper;
import com.tg.yj.shop.utils.ToolUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PlayVideoActivity extends BaseActivity {

    protected int cid;
    /**
     * Camera id from the ipc_id extra (0 if absent); getLastFrame also uses it as the thumbnail
     * file name.
     */
    protected long ipcId;
    protected SurfaceView surfaceView;
    protected TextView tv_videoStatus;
    protected ImageView iv_loading;
    protected TextView tv_loadText;
    protected Button btn_history_video;
    protected ImageButton ib_play;

    protected View menuView;
    protected LinearLayout ll_menu_progress;
    protected TextView tv_menu_progress_start;
    protected TextView tv_menu_progress_end;
    protected SeekBar sb_menu_progress;
    protected CheckBox cb_menu_play;
    protected ImageButton ib_menu_take_photo;
    protected CheckBox cb_menu_record_video;
    protected TextView iv_menu_ptz;

    protected TextView tv_menu_traffic;
    protected ImageView iv_menu_traffic_anim;
    protected CheckBox cb_menu_sound;

    protected CameraInfo ci;
    protected PreferencesHelper helper;

    private boolean isLive;

    ImageControl imageControl = new ImageControl();

    private ImageView titleLeftButton;
    private TextView titleCenterText;
    private TextView titleRightText;

    RelativeLayout playVideoLayout;
    RelativeLayout pressTalkLayout;
    RelativeLayout ptzMenuLayout;

    LinearLayout bottomMenuLayout;
    ImageButton pressTalkButton;

    private Button ptzLeftButton;
    private Button ptzRightButton;
    private Button ptzTopButton;
    private Button ptzBottomButton;

    int ptzStepSize;

    private ImageButton closeRecordAudioButton;

    private TextView shopAroundText;
    TextView attendencePhotoText;

    TextView recordTimeText;
    CheckBox recordVideoCheckBox;
    int loginHandle;
    String ipcName;
    private TextView recordAudioText;
    private TextView takePhotoText;

    private TextView shareText;
    private LinearLayout functionLayout;
    private RelativeLayout titleLayout;

    /**
     * Static, so its value outlives this instance; initMenuView copies it into the play checkbox,
     * startPlay sets it true, and stopPlay and the failure branches set it false.
     */
    public static boolean isPlaying = true;
    /**
     * Set while a recording runs; onPause and the portrait back key stop recording only when it is
     * true, and resetRecordVideo clears it.
     */
    boolean recordingVideo = false;

    int ptzOffsetX;
    int ptzOffsetY;

    TextView talkStatusText;
    protected long currentSpeed = 0;
    protected int progress = 0;
    protected int target = 0;
    int percent = 0;
    protected int former = 0;
    int screenWidth = 0;
    int screenHeight = 0;

    protected boolean playback = false;
    /**
     * Selects the stream kind: doplay branches on it, and every snapshot and record request
     * carries it. It starts as a real-time stream.
     */
    protected int playtype = Constants.PLAYREALSTREAM;
    String recordFilePath; // 录像文件路径
    String snapshotFilePath; // 快照文件路径

    /**回调函数*/
    OnPlaybackListeners playbackCallback;

    boolean portraitMode = true;

    /**
     * Top of the window's visible frame, refreshed on each focus change.
     */
    int statusBarHeight = 0;

    long playStartTime;
    long playDuration;

    /**
     * Field initializers run before onCreate, so this listener exists when initViews attaches it
     * to both the PTZ pad and the video area.
     */
    @SuppressLint("ClickableViewAccessibility")
    View.OnTouchListener ptzMenuTouchListener = new PlayVideoTouchListener(
            PlayVideoActivity.this);

    /**
     * Work is scheduled by posting numbered messages here, e.g. message 1 five seconds after
     * startPlay, which stopPlay removes.
     */
    @SuppressLint("HandlerLeak")
    protected Handler mHandler = new PlayVideoHandler(PlayVideoActivity.this);

    /**
     * Inflates the bottom menu with no parent so initViews can add it to bottomMenuLayout; this
     * must run before initViews, whose orientation layouts restyle these widgets. Each checkbox
     * starts from current state: play from isPlaying, sound from PlayVideoUtil's switch, record
     * from recordingVideo.
     */
    @SuppressLint("InflateParams")
    private void initMenuView() {

        menuView = LayoutInflater.from(this).inflate(
                R.layout.menu_play_video, null);

        /** 播放进度条 */
        ll_menu_progress = (LinearLayout) menuView
                .findViewById(R.id.ll_menu_progress);
        tv_menu_progress_start = (TextView) menuView
                .findViewById(R.id.tv_menu_progress_start);
        tv_menu_progress_end = (TextView) menuView
                .findViewById(R.id.tv_menu_progress_end);
        sb_menu_progress = (SeekBar) menuView
                .findViewById(R.id.sb_menu_progress);
        sb_menu_progress.setOnSeekBarChangeListener(new VodSeekBarListener(
                PlayVideoActivity.this));

        /** 播放暂停按钮 */
        cb_menu_play = (CheckBox) menuView.findViewById(R.id.cb_menu_play);
        cb_menu_play.setChecked(isPlaying);
        cb_menu_play.setOnClickListener(new PlayToggleClickListener(PlayVideoActivity.this));

        /** 声音开关 */
        cb_menu_sound = (CheckBox) menuView.findViewById(R.id.cb_menu_sound);
        boolean isSoundAuth = PlayVideoUtil.getInstance().isSoundSwitcherOn();
        cb_menu_sound.setChecked(isSoundAuth);
        cb_menu_sound.setOnCheckedChangeListener(new SoundSwitchCheckListener(PlayVideoActivity.this));

        /** 抓拍按钮 */
        ib_menu_take_photo = (ImageButton) menuView.findViewById(R.id.ib_menu_take_photo);
        ib_menu_take_photo.setOnClickListener(new CutPictureClickListener(PlayVideoActivity.this));

        // 录像按钮
        cb_menu_record_video = (CheckBox) menuView
                .findViewById(R.id.cb_menu_record_video);
        cb_menu_record_video.setChecked(recordingVideo);
        cb_menu_record_video.setOnClickListener(new RecordVideoClickListener(PlayVideoActivity.this));

        // PTZ
        iv_menu_ptz = (TextView) menuView.findViewById(R.id.iv_menu_ptz);
        iv_menu_ptz.setOnClickListener(new PlayPanelToggleClickListener(PlayVideoActivity.this));

        // 流量统计
        tv_menu_traffic = (TextView) menuView
                .findViewById(R.id.tv_menu_traffic);
        // The traffic label starts at 0.0 through the internet_speed format string.
        tv_menu_traffic.setText(getString(R.string.internet_speed, 0.0));

        iv_menu_traffic_anim = (ImageView) menuView
                .findViewById(R.id.iv_menu_traffic_anim);
    }

    /**
     * Gives PlayVideoUtil the surface, the status views and imageControl so it can open a
     * real-time stream; key becomes the login handle, did the nid and type the cid. Without
     * network it shows the network message instead and sets the play state to stopped.
     */
    void startStream(int key, String did, int type) {
        if (ToolUtils.isNetworkAvailable(PlayVideoActivity.this)) {
            InitStreamParams streamParams = new InitStreamParams();
            streamParams.setActivity(this);
            streamParams.setSurface(surfaceView);
            streamParams.setImageControl(imageControl);
            streamParams.setTextview(tv_videoStatus);
            streamParams.setLoading(iv_loading);
            streamParams.setLoadText(tv_loadText);
            streamParams.setNid(did);
            streamParams.setCid(type);
            streamParams.setType(0);
            streamParams.setWhatStream(3);
            streamParams.setUserid("");
            streamParams.setStarttime("");
            streamParams.setEndtime("");
            streamParams.setLoginHandle(key);
            PlayVideoUtil.getInstance().init(streamParams, new PlayVideoStatusCallback(PlayVideoActivity.this), Constants.PLAYREALSTREAM);
        } else {
            mHandler.removeMessages(3);
            isPlaying = false;
            tv_videoStatus.setText(getString(R.string.family_networkconnent));
            tv_videoStatus.setVisibility(View.VISIBLE);
            cb_menu_play.setChecked(false);
            tv_loadText.setVisibility(View.GONE);
            iv_loading.setVisibility(View.GONE);
            iv_loading.clearAnimation();
        }
    }

    /**
     * Binds the player area, PTZ pad, function row and talk panel, restores the PTZ pad position
     * and applies the layout for the current orientation. It needs menuView and titleLayout to be
     * set already. The record checkbox and take-photo text here use the same listener classes as
     * their bottom-menu counterparts.
     */
    @SuppressWarnings("deprecation")
    private void initViews() {
        tv_videoStatus = (TextView) findViewById(R.id.errortext);

        iv_loading = (ImageView) findViewById(R.id.loading);
        tv_loadText = (TextView) findViewById(R.id.loadText);
        playVideoLayout = (RelativeLayout) findViewById(R.id.rl_play_video);
        thumbnailView = (ImageView) findViewById(R.id.iv_thumbnail);
        ptzMenuLayout = (RelativeLayout) findViewById(R.id.rl_ptz_menu);
        RelativeLayout.LayoutParams ptzMenuParams = (RelativeLayout.LayoutParams) ptzMenuLayout
                .getLayoutParams();
        // lastx and lasty are written by onConfigurationChanged; before the first save both
        // margins default to 0.
        ptzMenuParams.leftMargin = helper.getInt("lastx", 0);
        ptzMenuParams.topMargin = helper.getInt("lasty", 0);

        LogUtil.i("ptz Margin " + ptzMenuParams.leftMargin + "-----" + ptzMenuParams.topMargin);
        ptzMenuLayout.setLayoutParams(ptzMenuParams);
        ptzMenuLayout.setOnTouchListener(ptzMenuTouchListener);

        ptzLeftButton = (Button) findViewById(R.id.btn_ptz_left);
        ptzRightButton = (Button) findViewById(R.id.btn_ptz_right);
        ptzTopButton = (Button) findViewById(R.id.btn_ptz_top);
        ptzBottomButton = (Button) findViewById(R.id.btn_ptz_bottom);

        // All four direction buttons share one PTZ touch listener.
        ptzLeftButton.setOnTouchListener(ptzButtonTouchListener);

        ptzRightButton.setOnTouchListener(ptzButtonTouchListener);

        ptzTopButton.setOnTouchListener(ptzButtonTouchListener);

        ptzBottomButton.setOnTouchListener(ptzButtonTouchListener);

        functionLayout = (LinearLayout) findViewById(R.id.ll_function);
        recordAudioText = (TextView) findViewById(R.id.tv_record_audio);

        recordVideoCheckBox = (CheckBox) findViewById(R.id.cb_record_video);

        takePhotoText = (TextView) findViewById(R.id.tv_take_photo);

        shareText = (TextView) findViewById(R.id.tv_share);

        btn_history_video = (Button) findViewById(R.id.btn_history_video);

        attendencePhotoText = (TextView) findViewById(R.id.tv_attendence_photo);

        shopAroundText = (TextView) findViewById(R.id.tv_shop_around);

        recordTimeText = (TextView) findViewById(R.id.tv_record_time);

        bottomMenuLayout = (LinearLayout) findViewById(R.id.ll_bottom_menu);

        // The container is emptied first so only the inflated menu sits in it.
        bottomMenuLayout.removeAllViews();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        bottomMenuLayout.addView(menuView, lp);

        // An orientation that is neither portrait nor landscape leaves portraitMode and the layout
        // unchanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            portraitMode = false;
            setLandscapeLayout();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitMode = true;
            setPortraitLayout();
        }
        // ib_play and surfaceView are bound after the orientation layout; neither layout method
        // reads them.
        ib_play = (ImageButton) findViewById(R.id.play);
        ib_play.setOnClickListener(new StartPlayClickListener(PlayVideoActivity.this));

        surfaceView = (SurfaceView) findViewById(R.id.surface);
        playVideoLayout.setOnTouchListener(ptzMenuTouchListener);
        pressTalkLayout = (RelativeLayout) findViewById(R.id.rl_press_talk);
        recordAudioText.setOnClickListener(new ShowStatusPanelClickListener(PlayVideoActivity.this));

        closeRecordAudioButton = (ImageButton) findViewById(R.id.ib_close_record_audio);
        pressTalkButton = (ImageButton) findViewById(R.id.ib_press_talk);
        talkStatusText = (TextView) findViewById(R.id.duijiangtext);

        closeRecordAudioButton.setOnClickListener(new HideStatusPanelClickListener(PlayVideoActivity.this));
        pressTalkButton.setOnTouchListener(new TalkTouchListener(PlayVideoActivity.this));
        recordVideoCheckBox.setChecked(recordingVideo);
        recordVideoCheckBox.setOnClickListener(new RecordVideoClickListener(PlayVideoActivity.this));

        takePhotoText.setOnClickListener(new CutPictureClickListener(PlayVideoActivity.this));
        shareText.setOnClickListener(new ShareClickListener(PlayVideoActivity.this));
        attendencePhotoText.setOnClickListener(new AttendenceClickListener(PlayVideoActivity.this));
        shopAroundText.setOnClickListener(new OpenPictureListClickListener(PlayVideoActivity.this));

        btn_history_video.setOnClickListener(new OpenCloudVideoClickListener(PlayVideoActivity.this));

    }

    /**
     * Shows the title, function row and history button, removes photo, record and the traffic
     * animation from the bottom menu, and leaves fullscreen. It sizes the video area to 16:9 of
     * the screen width and refreshes screenWidth and screenHeight, which onConfigurationChanged
     * reads afterwards.
     */
    @SuppressWarnings("deprecation")
    private void setPortraitLayout() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        titleLayout.setVisibility(View.VISIBLE);
        functionLayout.setVisibility(View.VISIBLE);
        btn_history_video.setVisibility(View.VISIBLE);
        cb_menu_play
                .setBackgroundResource(R.drawable.selector_cb_menu_play_portrait);
        cb_menu_sound
                .setBackgroundResource(R.drawable.selector_cb_sound_portrait);
        ib_menu_take_photo.setVisibility(View.GONE);

        cb_menu_record_video.setVisibility(View.GONE);
        iv_menu_traffic_anim.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playVideoLayout
                .getLayoutParams();
        params.width = screenWidth;
        // Integer arithmetic: a 1080-pixel-wide screen gives 1080 * 9 / 16 = 607 (607.5
        // truncated).
        params.height = screenWidth * 9 / 16;

        playVideoLayout.setLayoutParams(params);
    }

    /**
     * The reverse of the portrait layout: hides the title, function row and history button, shows
     * photo, record and the traffic animation in the bottom menu, goes fullscreen and lets the
     * video area fill its parent.
     */
    private void setLandscapeLayout() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        titleLayout.setVisibility(View.GONE);
        functionLayout.setVisibility(View.GONE);
        btn_history_video.setVisibility(View.GONE);
        cb_menu_play
                .setBackgroundResource(R.drawable.selector_cb_menu_play_landscape);
        cb_menu_sound
                .setBackgroundResource(R.drawable.selector_cb_sound_landscape);
        ib_menu_take_photo.setVisibility(View.VISIBLE);
        cb_menu_record_video.setVisibility(View.VISIBLE);
        iv_menu_traffic_anim.setVisibility(View.VISIBLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playVideoLayout
                .getLayoutParams();

        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;

        playVideoLayout.setLayoutParams(params);
    }

    /**
     * 出勤拍照
     */
    public void attendence() {
        // Does nothing unless a stream is playing.
        if (isPlaying) {
            // Blocks further taps on the attendance action; this method never re-enables it.
            attendencePhotoText.setClickable(false);
            String fileName = ToolUtils.getSDPath(PlayVideoActivity.this) + ToolUtils.getUserFilePath(PlayVideoActivity.this, false) + "/"
                    + ToolUtils.getImageName() + "effesvdwaf";
            snapshotFilePath = fileName + ".jpg";
            SnapshotRequest snapshotRequest = new SnapshotRequest();
            snapshotRequest.setFullFileName(snapshotFilePath);
            snapshotRequest.setPlayType(playtype);
            PersonManager.getPersonManager().doSnapshot(snapshotRequest, new SnapshotUploadListener(PlayVideoActivity.this));
        }
    }

    /**
     * 抓拍
     */
    public void cutPicture() {
        if (isPlaying) {
            // Writes to the snapshot folder created in onCreate; snapshotFilePath keeps the most
            // recent path.
            String fileName = ToolUtils.getSDPath(PlayVideoActivity.this) + ToolUtils.getUserFilePath(PlayVideoActivity.this, false) + "/"
                    + ToolUtils.getImageName();
            snapshotFilePath = fileName + ".jpg";
            SnapshotRequest snapshotRequest = new SnapshotRequest();
            snapshotRequest.setFullFileName(snapshotFilePath);
            snapshotRequest.setPlayType(playtype);
            PersonManager.getPersonManager().doSnapshot(snapshotRequest, new SnapshotResultListener(PlayVideoActivity.this));
        }
    }

    /**
     * 执行播放
     */
    protected void doplay() {
        // The play checkbox is disabled before the start message is posted, and this method does
        // not enable it again.
        cb_menu_play.setEnabled(false);
        // Recorded and cloud play post message 10 after 10 ms. Every other type cancels message 3 and
        // posts message 2 after 100 ms.
        switch (playtype) {
        case Constants.PLAYVODSTREAM:
        case Constants.PLAYCLOUDSTREAM:
            mHandler.sendEmptyMessageDelayed(10,
                    10);
            break;
        default:
            mHandler.removeMessages(3);
            mHandler.sendEmptyMessageDelayed(2, 100);
            break;
        }
    }

    ImageView thumbnailView;

    /**
     * Saves the current frame as <user folder>/<ipcId>.jpg, so every capture for one camera uses
     * the same path. It is skipped unless both PlayVideoUtil and this activity report playing.
     */
    public void getLastFrame() {
        if (PlayVideoUtil.isPlaying && PlayVideoActivity.this.isPlaying) {

            String fileName = ToolUtils.getSDPath(PlayVideoActivity.this)
                    + ToolUtils.getUserFilePath(PlayVideoActivity.this, false);
            snapshotFilePath = fileName + "/" + ipcId + ".jpg";
            SnapshotRequest snapshotRequest = new SnapshotRequest();
            snapshotRequest.setFullFileName(snapshotFilePath);
            snapshotRequest.setPlayType(playtype);

            PersonManager.getPersonManager().doSnapshot(snapshotRequest,
                    new PlayVideoThumbnailListener(PlayVideoActivity.this));
        }
    }

    /**
     * A single-method callback, stored through setPlaybackCallback and read back through
     * getPlaybackCallback.
     */
    public interface OnPlaybackListeners {
        void onPlayback();
    }

    public OnPlaybackListeners getPlaybackCallback() {
        return playbackCallback;
    }

    /**
     * 初始化标题栏
     */
    public void initTitle() {
        // titleLayout is assigned here and both orientation layouts use it, so this must run
        // before initViews.
        titleLayout = (RelativeLayout) findViewById(R.id.include_play_video_title);
        titleLeftButton = (ImageView) findViewById(R.id.iv_inner_title_left);
        titleLeftButton.setOnClickListener(new PlayVideoBackClickListener(PlayVideoActivity.this));
        titleCenterText = (TextView) findViewById(R.id.tv_inner_title_center);
        titleCenterText.setText(ipcName);

        titleRightText = (TextView) findViewById(R.id.tv_inner_title_right);
        titleRightText.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.more_function);
        // setCompoundDrawables uses the drawable's own bounds, so they must be set; here they are
        // 45 by 45 pixels.
        drawable.setBounds(0, 0, 45, 45);
        titleRightText.setCompoundDrawables(null, null, drawable, null);
        titleRightText.setOnClickListener(new PlayVideoSettingClickListener(PlayVideoActivity.this));
    }

    /**
     * Reapplies the orientation layout, which refreshes the screen size, then centres the PTZ pad
     * and saves its margins for initViews. Example: a 1920x1080 landscape screen gives left 1920 /
     * 2 - 100 = 860 and top 1080 / 2 - 100 = 440. The bottom menu is hidden after each change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            portraitMode = true;
            setPortraitLayout();

        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            portraitMode = false;
            setLandscapeLayout();
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ptzMenuLayout
                .getLayoutParams();
        layoutParams.leftMargin = screenWidth / 2 - 100;
        layoutParams.topMargin = screenHeight / 2 - 100;
        ptzMenuLayout.setLayoutParams(layoutParams);
        helper.put("lastx", layoutParams.leftMargin);
        helper.put("lasty", layoutParams.topMargin);
        if (bottomMenuLayout.getVisibility() == View.VISIBLE) {
            bottomMenuLayout.setVisibility(View.GONE);
        }

    }

    /**
     * The orientation is requested before super so sensor rotation applies from the start. Missing
     * extras default to ipc_id 0, cid 1 and is_live false.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_play_video);
        helper = new PreferencesHelper(PlayVideoActivity.this);
        Intent intent = getIntent();
        ipcId = intent.getLongExtra("ipc_id", 0);
        ipcName = intent.getStringExtra("ipc_name");
        cid = intent.getIntExtra("cid", 1);

        isLive = intent.getBooleanExtra("is_live", false);

        //1.根据设备id获取设备的初始信息
        ci = IPCListUtils.getCameraInfoById(ipcId + "", cid);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 屏幕常亮
        // Creates both user folders: the true one receives recordings (startRecordVideo) and the
        // false one receives snapshots.
        ToolUtils.mkDirs(PlayVideoActivity.this, ToolUtils.getUserFilePath(PlayVideoActivity.this, true));
        ToolUtils.mkDirs(PlayVideoActivity.this, ToolUtils.getUserFilePath(PlayVideoActivity.this, false));

        //2.加载设备界面
        initTitle();
        initMenuView();
        initViews();

        //3.开始播放
        startPlay();
    }

    @Override
    protected void onDestroy() {
        surfaceView = null;
        super.onDestroy();
    }

    /**
     * In landscape, back only rotates to portrait and posts message 5 after 3 s. In portrait it
     * first closes the talk panel if it is open; otherwise it cancels message 3, stops any
     * recording, requests the last-frame thumbnail and finishes. Repeats and other keys go to the
     * base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                mHandler.sendEmptyMessageDelayed(
                        5, 3000);
                return true;

            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                if (pressTalkLayout.getVisibility() == View.VISIBLE) {
                    pressTalkLayout.setVisibility(View.GONE);

                    return true;
                }

                // 退出播放界面时停止录像
                mHandler.removeMessages(3);
                if (recordingVideo)
                    stopRecordVideo();

                // This runs before finish, and so before onPause stops playback and clears
                // isPlaying, which getLastFrame requires to be true.
                getLastFrame();
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    long lastActionTime = 0;
    /**
     * 云台控制
     */
    View.OnTouchListener ptzButtonTouchListener = new PtzTouchListener(PlayVideoActivity.this);

    /**
     * Recording is stopped before the stream, and each only if active; then the surface's drawing
     * cache is dropped.
     */
    @Override
    protected void onPause() {

        if (recordingVideo)
            stopRecordVideo();
        if (isPlaying)
            stopPlay();
        // 清空绘图缓存
        surfaceView.destroyDrawingCache();
        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        statusBarHeight = frame.top;

        LogUtil.d(" status bar height : " + statusBarHeight);

    }

    /**
     * Returns both record checkboxes (bottom menu and function row) to unchecked, cancels message
     * 6, and resets the timer to zero and hides it.
     */
    public void resetRecordVideo() {
        recordingVideo = false;
        recordVideoCheckBox.setChecked(recordingVideo);
        cb_menu_record_video.setChecked(recordingVideo);
        mHandler.removeMessages(6);
        recordTimeText.setText(ToolUtils.formatTime(0));
        recordTimeText.setVisibility(View.GONE);
    }

    public void setPlaybackCallback(OnPlaybackListeners playbackCallback) {
        this.playbackCallback = playbackCallback;
    }

    /**
     * A live camera plays only when it is online and switched on; otherwise the matching status
     * text replaces the spinner and the play state is set to stopped. Non-live sources play
     * without these checks. Both play paths post message 1 after 5 s, which stopPlay cancels.
     */
    public void startPlay() {
        if (isLive) {
            if (ci.isOnline()) {
                if (ci.isOpen()) {
                    // do play
                    doplay();
                    mHandler.sendEmptyMessageDelayed(1, 5000);
                    ib_play.setVisibility(View.GONE);
                    isPlaying = true;
                    cb_menu_play.setChecked(true);
                } else {
                    isPlaying = false;
                    cb_menu_play.setChecked(false);
                    ib_play.setVisibility(View.GONE);
                    tv_videoStatus.setText(getString(R.string.cam_off));
                    tv_videoStatus.setVisibility(View.VISIBLE);
                    tv_loadText.setVisibility(View.GONE);
                    iv_loading.setVisibility(View.GONE);
                    iv_loading.clearAnimation();
                }
            } else {
                isPlaying = false;
                cb_menu_play.setChecked(false);
                ib_play.setVisibility(View.GONE);
                tv_videoStatus.setText(getString(R.string.camera_offline));
                tv_videoStatus.setVisibility(View.VISIBLE);
                tv_loadText.setVisibility(View.GONE);
                iv_loading.setVisibility(View.GONE);
                iv_loading.clearAnimation();
            }
        } else {
            doplay();
            mHandler.sendEmptyMessageDelayed(1, 5000);
            ib_play.setVisibility(View.GONE);
            isPlaying = true;
            cb_menu_play.setChecked(true);
        }
    }

    public void startRecordVideo() {
        // The name is a 17-digit millisecond timestamp followed by the camera name; for a camera
        // named Door it is <timestamp>Door.mp4 in the recording folder.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        String fileName = dateFormat.format(new Date()) + ipcName;

        recordFilePath = ToolUtils.getSDPath(PlayVideoActivity.this)
                + ToolUtils.getUserFilePath(PlayVideoActivity.this, true) + "/"
                + fileName + ".mp4";

        // Any file already at this path is deleted before recording starts.
        File file = new File(recordFilePath);

        if (file != null) {
            ToolUtils.deleteFile(file);
        }

        StartRecordRequest recordRequest = new StartRecordRequest();
        recordRequest.setFullFileName(recordFilePath);
        recordRequest.setPlayType(playtype);
        // recordFilePath is kept so that stopRecordVideo sends the same path.
        PersonManager.getPersonManager().doStartRecord(recordRequest,
                new StartRecordResultListener(PlayVideoActivity.this));

    }

    /**
     * Stops the stream, clears the loading and status views, cancels messages 1 and 3, shows the
     * central play button and zeroes PlayVideoUtil's file and play times.
     */
    public void stopPlay() {
        PlayVideoUtil.getInstance().stopPlay();

        tv_loadText.setVisibility(View.GONE);
        iv_loading.setVisibility(View.GONE);
        iv_loading.clearAnimation();
        tv_videoStatus.setVisibility(View.GONE);
        mHandler.removeMessages(1);
        mHandler.removeMessages(3);
        ib_play.setVisibility(View.VISIBLE);

        PlayVideoUtil.getInstance().fileTime = 0;
        PlayVideoUtil.getInstance().playTime = 0;
        isPlaying = false;

        cb_menu_play.setChecked(false);
    }

    /**
     * Reuses the path from the last startRecordVideo; if none was started, recordFilePath is still
     * null.
     */
    public void stopRecordVideo() {
        StartRecordRequest recordRequest = new StartRecordRequest();
        recordRequest.setFullFileName(recordFilePath);
        recordRequest.setPlayType(playtype);

        PersonManager.getPersonManager().doStopRecord(recordRequest,
                new StopRecordResultListener(PlayVideoActivity.this));

    }

}
