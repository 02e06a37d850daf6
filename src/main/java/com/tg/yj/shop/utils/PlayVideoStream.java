/*
 * Plays a stream from the FfmpegJni decoder onto a MyGLSurfaceView through one shared instance.
 * init binds the views and preferences, shows a looping loading animation and asks FamilyManager
 * to open the stream. handleSocketState then reads the native connection state. While that state
 * is 0 or 4 it posts message 1 to handler after 100 ms; on 1 it creates the Timer and starts
 * BitmapInitTask on a new thread. That task allocates frameBitmap and schedules a timer task every
 * 5 ms, while renderFrame pulls each decoded frame into frameBitmap and draws it scaled through
 * drawVideoFrame. States 2 and 3 show a black background with a tip, and stopPlayStream cancels
 * the timer and resets the size and display state.
 */
package com.tg.yj.shop.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tg.yj.shop.activity.BaseActivity;
import com.tg.yj.shop.adapter.CallBackInterface;
import com.tg.yj.shop.adapter.FamilyManager;
import com.tg.yj.shop.adapter.InitStreamParams;
import com.tg.yj.shop.adapter.InitStreamRequest;
import com.tg.yj.shop.gl.MyGLSurfaceView;

import java.util.Timer;

public class PlayVideoStream {

	/** 接口回调 */
	CallBackInterface callBack;
	private ImageView loadingView;
	private TextView loadingText;
	private AnimationDrawable loadingAnim;
	/**
	 * Size of the last frame seen and of frameBitmap. It stays 100x100 until a real frame arrives
	 * and again after stopPlayStream, so the first decoded frame of any other size triggers a new
	 * bitmap.
	 */
	private int lastWidth = 100;
	private int lastHeight = 100;
	private int frameWidth = 0;
	private int frameHeight = 0;
	private Bitmap frameBitmap = null;// 视频帧
	// 定时器
	private Timer timer;
	/** 界面参数 **/
	Activity activity;
	/** 视频显示容器 **/
	private MyGLSurfaceView glSurfaceView;
	private TextView tipView;
	/** 是否已连接视频流 **/
	boolean streaming = false;
	/** 是否显示视频 **/
	public boolean isShowed = false;
	private boolean toastShown = false;
	/**
	 * Volatile because the timer thread and the caller threads both touch it; renderFrame sets it
	 * back to true when it drops or finishes a frame.
	 */
	volatile boolean frameReady = true;
	// 屏幕对象，用于绘制视频帧
	private Canvas canvas = null;// 创建画布
	// 控制画面大小
	private int screenWidth = 0;
	private int screenHeight = 0;
	// 对图像的属性进行变换，将图像缩放到显示区域
	private Matrix matrix = null;

	private PreferencesHelper prefs;
	/**
	 * Each flag records that matrix was built for that orientation. drawVideoFrame sets one and
	 * clears the other, and a resolution change clears both.
	 */
	private boolean portraitMatrixSet = false;
	private boolean landscapeMatrixSet = false;
	private ImageControl imageControl = null;
	// 操作界面的Handler对象
	@SuppressLint("HandlerLeak")
	Handler handler = new PlayVideoStreamHandler(this,BaseActivity.getActivity().getMainLooper());

	// 创建帧缓冲并启动定时绘制任务
	class BitmapInitTask implements Runnable {
		final PlayVideoStream playVideoStream = PlayVideoStream.this;

		private BitmapInitTask() {
		}

		@Override
		public void run() {
			// Reuses a bitmap left from an earlier stream; otherwise it starts at lastWidth x
			// lastHeight, which renderFrame replaces once the real frame size is known.
			if (frameBitmap == null) {
				frameBitmap = Bitmap.createBitmap(lastWidth, lastHeight,
						Bitmap.Config.RGB_565);
			}
			// 每隔5ms执行一次绘制任务
			timer.schedule(new PlayVideoStreamTimerTask(this), 5, 5);
		}
	}

	// 绘制一帧视频，成功返回0，否则返回-1
	final int renderFrame() {
		// Each branch re-reads the native connection state. States 0, 2, 3 and 4 draw nothing and
		// end at the final -1, and only other states, such as 1, try to decode a frame.
		if (FfmpegJni.getffmpegJni().getSocketIsConnect() == 0) {

			frameReady = true;
		} else if (FfmpegJni.getffmpegJni().getSocketIsConnect() == 2) {
			isShowed = false;

			streaming = false;
			// Clearing isShowed here means the next drawn frame makes the surface background
			// transparent again.
			ToolUtils.showBlackBG(tipView, glSurfaceView, "family_reconnect");
			frameReady = true;
		} else if (FfmpegJni.getffmpegJni().getSocketIsConnect() == 3) {
			isShowed = false;

			streaming = false;
			ToolUtils.showBlackBG(tipView, glSurfaceView, "family_vodstream");
			frameReady = true;
		} else if (FfmpegJni.getffmpegJni().getSocketIsConnect() == 4) {
			// The toast shows once; toastShown stays set until a frame is drawn, which clears it
			// below.
			if (!toastShown) {
				toastShown = true;
				Toast.makeText(activity,
						ToolUtils.findIdByResName(activity, "string", "family_friend"), Toast.LENGTH_LONG)
						.show();
			}

			frameReady = true;
		} else {
			// A non-positive result means no new frame was written, so this frame is skipped with
			// -1.
			if (FfmpegJni.getffmpegJni().drawFrame(frameBitmap) <= 0) {
				frameReady = true;
				return -1;
			}
			frameWidth = FfmpegJni.getffmpegJni().getFrameWidth();
			frameHeight = FfmpegJni.getffmpegJni().getFrameHeight();
			// 如果此帧为非正常视频数据
			if (frameWidth == 0 || frameHeight == 0) {

				frameReady = true;
				return -1;

			}
			// Example: with the default 100x100 and a 1280x720 stream, the first frame replaces
			// frameBitmap with a 1280x720 RGB_565 bitmap and forces both scale matrices to be
			// rebuilt.
			if (frameWidth != lastWidth || frameHeight != lastHeight) {
				LogUtil.e("分辨率改变了");
				lastWidth = frameWidth;
				lastHeight = frameHeight;
				// The scale follows the new size in either orientation.
				portraitMatrixSet = false;
				landscapeMatrixSet = false;
				// The old bitmap is recycled before it is replaced, which frees its pixel memory
				// at once.
				if (frameBitmap != null && !frameBitmap.isRecycled()) {
					frameBitmap.recycle();
					frameBitmap = null;
				}
				frameBitmap = Bitmap.createBitmap(frameWidth, frameHeight,
						Bitmap.Config.RGB_565);
			}
			hideLoading();
			if (toastShown) {
				toastShown = false;
			}
			if (tipView != null && tipView.getVisibility() == View.VISIBLE) {
				tipView.setVisibility(View.GONE);
			}
			if (!isShowed) {
				isShowed = true;

				glSurfaceView.setBackgroundColor(Color.parseColor("#00000000"));// 视频出来之后隐藏黑色背景层
			}
			// The sound preference is read on every drawn frame, so toggling it takes effect on
			// the next frame.
			if (prefs.getBoolean(PreferencesHelper.SOUND_SWITCH, true)) {
				PlayAudioStream.getpAudioStream().initAudioStream();// 开启声音
			} else {
				PlayAudioStream.getpAudioStream().releaseAudio();// 停止声音
			}
			/** 获取宽度、高度 **/
			/** 屏幕宽度 **/
			screenWidth = activity.getWindowManager().getDefaultDisplay()
					.getWidth();
			screenHeight = activity.getWindowManager().getDefaultDisplay()
					.getHeight();
			/** 锁定画布 **/
			canvas = glSurfaceView.getHolder().lockCanvas();
			// With no usable screen width or surface height, the locked canvas is posted back
			// unchanged and the frame is skipped, so the surface is not left locked.
			if (screenWidth <=0 || glSurfaceView.getHeight() <=0) {
				glSurfaceView.getHolder().unlockCanvasAndPost(canvas);
				canvas = null;
				frameReady = true;
				return -1;
			}

			if (canvas != null) {
				drawVideoFrame();

			}
			if (canvas != null) {
				glSurfaceView.getHolder().unlockCanvasAndPost(canvas);
				canvas = null;
				frameReady = true;
			}
			return 0;
		}
		return -1;
	}

	/** 初始化数据 **/
	private void bindParams(InitStreamParams initstreamParams,
			CallBackInterface callBack) {
		/** 界面控制参数 **/
		this.activity = initstreamParams.getActivity();
		this.glSurfaceView = (MyGLSurfaceView) initstreamParams.getSurface();
		this.tipView = initstreamParams.getTextview();
		this.loadingView = initstreamParams.getLoading();
		this.loadingText = initstreamParams.getLoadText();
		this.imageControl = initstreamParams.getImageControl();
		this.isShowed = false;
		frameReady = true;
		this.callBack = callBack;
		this.toastShown = false;
		this.portraitMatrixSet = false;
		this.landscapeMatrixSet = false;
		prefs = new PreferencesHelper(this.activity);
	}

	/** 开始视频流 **/
	private void startStream(InitStreamRequest request) {
		ToolUtils.cancelToast();
		tipView.setVisibility(View.GONE);
		// 开始加载界面
		if (tipView.getVisibility() == View.GONE) {
			loadingView.setVisibility(View.VISIBLE);
			loadingView.setBackgroundResource(ToolUtils.findIdByResName(activity, "anim",
					"family_loading"));
			loadingAnim = (AnimationDrawable) loadingView.getBackground();
			loadingAnim.setOneShot(false);
			loadingAnim.stop();
			loadingAnim.start();
			loadingText.setVisibility(View.VISIBLE);
		}
		// 开启视频流
		FamilyManager.getFamilyManager().playVideoStream(request,
				 new PlayVideoStreamDialogListener(this));
	}

	/** 处理连接状态 **/
	final void handleSocketState() {
		if (FfmpegJni.getffmpegJni().getSocketIsConnect() == 0) {
			// 尝试连接
			handler.sendEmptyMessageDelayed(1, 100);

		} else if (FfmpegJni.getffmpegJni().getSocketIsConnect() == 1) {
			// 如果连接成功
			streaming = true;
			if (timer == null) {
				timer = new Timer();
			}
			/** 开启线程 **/
			new Thread(new BitmapInitTask()).start();

		} else if (FfmpegJni.getffmpegJni().getSocketIsConnect() == 2) {
			streaming = false;
			hideLoading();
			ToolUtils.showBlackBG(tipView, glSurfaceView, "family_reconnect");
		} else if (FfmpegJni.getffmpegJni().getSocketIsConnect() == 3) {

			streaming = false;
			hideLoading();
			ToolUtils.showBlackBG(tipView, glSurfaceView, "family_vodstream");

		} else if (FfmpegJni.getffmpegJni().getSocketIsConnect() == 4) {
			// 尝试连接

			handler.sendEmptyMessageDelayed(1, 100);
			if (!toastShown) {
				toastShown = true;
				Toast.makeText(activity,
						ToolUtils.findIdByResName(activity, "string", "family_friend"), Toast.LENGTH_LONG)
						.show();

			}
		}
	}

	/** 绘制画面 */
	private void drawVideoFrame() {
		// 判断屏幕显示模式

		if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			// 竖屏
			// 根据视频分辨率动态调整视频显示的大小
			if (!portraitMatrixSet) {
				// The portrait scale stretches the width to the screen and the height to a fixed
				// 600 pixels. A 1280x720 frame on a 1080-wide screen gets sX 0.84375 and sY about
				// 0.833.
				portraitMatrixSet = true;
				landscapeMatrixSet = false;
				matrix = new Matrix();
				float sX = (float) screenWidth / frameWidth;
				float sY = 600.0F / frameHeight;
				matrix.postScale(sX, sY);
			}

		} else {
			// 全屏操作
			if (!landscapeMatrixSet) {
				portraitMatrixSet = false;
				landscapeMatrixSet = true;
				// 根据视频分辨率动态调整视频显示的大小
				matrix = new Matrix();
				float sX = (float) screenWidth / frameWidth;
				// The landscape scale fills the height below the status bar. A 1920x1080 screen
				// with a 60-pixel bar and a 1280x720 frame gives sX 1.5 and sY 1020/720, about
				// 1.417.
				float sY = ((float) ( screenHeight-ToolUtils.getStatusBarHeight(this.activity))) / frameHeight;
				matrix.postScale(sX, sY);

			}
		}

		// imageControl is given the current frame and canvas on every draw; while its isBig is
		// true, the matrix draw below is skipped.
		if (frameBitmap != null && canvas != null) {
			imageControl.imageInit(this.activity, frameBitmap, canvas, screenWidth,
					screenHeight);
		}
		// 画图
		if (!imageControl.isBig) {
			// 变化矩阵在框里面
			canvas.drawBitmap(frameBitmap, matrix, null);
		}
	}

	/** 隐藏加载界面 **/
	final void hideLoading() {
		// The animation is stopped only when it is running.
		if (loadingAnim != null && loadingAnim.isRunning()) {
			loadingAnim.stop();
			loadingAnim = null;
		}
		if (loadingText != null) {
			loadingText.setVisibility(View.GONE);
		}
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
	}

	// 单例
	private static PlayVideoStream instance = null;

	// 静态工厂方法
	public static PlayVideoStream getpPlayVideoStream() {
		// Created lazily and without locking. Constructing it dereferences
		// BaseActivity.getActivity() to build the handler, so that call must return an activity at
		// the first call.
		if (instance == null) {
			instance = new PlayVideoStream();
		}
		return instance;
	}

	/** 停止定时器 **/
	public void cancelTimer() {
		if (timer != null) {
			timer.cancel();
			timer.purge();
			// A cancelled Timer cannot schedule again, so the field is cleared and
			// handleSocketState makes a new one on the next successful connection.
			timer = null;
		}
	}

	/** 截图 **/
	public void cutPic(Activity activity, String nid) {
		// 获取当前画面
		Bitmap one = glSurfaceView.getCurrentBitmap();
		// A null bitmap from the surface shows the cannot_cut_picture tip instead of saving; both
		// paths use the activity argument, not the bound field.
		if (one == null) {
			ToolUtils.showTip(activity, "cannot_cut_picture", false);
			return;
		} else {
			ToolUtils.savePic(activity, one, nid);
		}
	}

	public void init(InitStreamParams initstreamParams,
			CallBackInterface photoInterface) {
		// bindParams must run first, because startStream uses the views and activity it sets.
		bindParams(initstreamParams, photoInterface);
		InitStreamRequest request = new InitStreamRequest();// 请求对象
		request.setWhatStream(initstreamParams.getWhatStream());
		request.setIsNeedSmooth(1);
		request.setUserName(initstreamParams.getUserid());
		request.setNid(initstreamParams.getNid());
		request.setCid(initstreamParams.getCid());
		request.setType(initstreamParams.getType());
		request.setStarttime(initstreamParams.getStarttime());
		request.setEndtime(initstreamParams.getEndtime());
		startStream(request);
	}

	public void stopPlayStream() {
		cancelTimer();
		if (prefs != null) {
			// Audio is released only when the sound switch is on, the same preference under which
			// renderFrame started it.
			if (prefs.getBoolean(PreferencesHelper.SOUND_SWITCH, true)) {
				PlayAudioStream.getpAudioStream().releaseAudio();// 释放声音
			}
		}
		hideLoading();
		frameReady = true;
		streaming = false;
		if(tipView!=null){
			tipView.setVisibility(View.GONE);
		}
		lastWidth = 100;
		lastHeight = 100;
		isShowed = false;
	}
}
