/*
 * Starts and stops one of three SDK playback kinds through PersonManager from one shared instance.
 * init binds the views and shows a rotating loading image. Then, by type, it starts a real-time
 * stream, a recorded playback or a cloud recording, and stopPlay later uses the stored playType to
 * issue the matching stop. All three requests carry the same decode, YUV and notify callbacks,
 * built once with this instance, and a context of 0. The static isPlaying flag is cleared by
 * showLoading and stopPlay, and audioPlayer is stopped by stopPlay and by the sound toggle.
 */
package com.tg.yj.shop.utils;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.CallBackInterface;
import com.tg.yj.shop.adapter.InitStreamParams;
import com.tg.yj.shop.adapter.RealStreamRequest;
import com.tg.yj.shop.gl2_0.VideoGlSurfaceView;
import com.tg.yj.shop.request.CloudVodFileRequest;
import com.tg.yj.shop.request.StartVodPlayRequest;
import com.tg.yj.shop.service.PersonManager;
import com.tongguan.yuanjian.family.Utils.TGClientSDK;

public class PlayVideoUtil {

	private static PlayVideoUtil instance = null;

	public static PlayVideoUtil getInstance() {

		// Locks on every call, so creation happens at most once even with concurrent callers.
		synchronized (PlayVideoUtil.class) {
			if (instance == null) {
				instance = new PlayVideoUtil();
			}
			return instance;
		}
	}
	/** 回调接口 **/
	CallBackInterface callBack;
	private ImageView loadingView;
	private TextView hintView;
	/** 视频源 **/
	private int playType;
	private TextView loadingText;
	private AnimationDrawable loadingAnim;
	/** 声音是否打开 **/
	public boolean soundSwitcherOn = true;
	Activity activity;
	/** 视频显示容器 **/
	VideoGlSurfaceView surfaceView;
	/** 图片控制对象 **/
	private ImageControl imageControl = null;
	/** 图片大小 **/
	public static int imgWidth = 0;
	public static int imgHeight = 0;

	private PlayVideoUtil() {
		super();
	}

	/** 初始化数据 **/
	private void bindParams(InitStreamParams initstreamParams,
			CallBackInterface callBack) {

		/** 界面控制参数 **/
		this.activity = initstreamParams.getActivity();
		this.surfaceView = (VideoGlSurfaceView) initstreamParams.getSurface();
		this.hintView = initstreamParams.getTextview();
		this.loadingView = initstreamParams.getLoading();
		this.loadingText = initstreamParams.getLoadText();
		this.imageControl = initstreamParams.getImageControl();
		this.callBack = callBack;

	}

	/** 显示加载 **/
	private void showLoading() {
		ToolUtils.cancelToast();
		// isPlaying is cleared as soon as loading starts, before any stream is requested.
		isPlaying = false;
		hintView.setVisibility(View.GONE);
		// 开始加载界面
		loadingView.setVisibility(View.VISIBLE);
		loadingView.setBackgroundResource(R.drawable.loading_img);
		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
				activity, R.anim.anim_loading);
		// A view animation, not loadingAnim, spins the image; hideLoading ends it with
		// clearAnimation.
		loadingView.startAnimation(hyperspaceJumpAnimation);
		loadingText.setVisibility(View.VISIBLE);
	}

	/** 隐藏加载界面 **/
	final void hideLoading() {
		if (loadingAnim != null && loadingAnim.isRunning()) {
			loadingAnim.stop();
			loadingAnim = null;
		}
		if (loadingText != null) {
			loadingText.setVisibility(View.GONE);
		}
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
			loadingView.clearAnimation();
		}
	}

	/** 开启实时视频 **/
	private void startRealStream(RealStreamRequest request) {
		PersonManager.getPersonManager().doPlayRealStream(request,
				 new PlayVideoUtilResultListener(this));
	}

	/** 开始实时视频 **/
	private void startRealPlay(InitStreamParams initstreamParams) {
		RealStreamRequest request = new RealStreamRequest();
		request.setLoginHandle(initstreamParams.getLoginHandle());
		// Long.parseLong throws NumberFormatException if the nid is not a plain decimal number,
		// before any request is sent; the VOD and cloud starts parse it the same way.
		request.setIpcNid(Long.parseLong(initstreamParams.getNid()));
		request.setChanleId(initstreamParams.getCid());
		request.setDecCallback(decCallBack);
		request.setYucCallback(yuvCallBack);
		request.setNofityCB(notify);
		request.setContext(0);
		startRealStream(request);
	}

	/** 开始云录像 **/
	private void startCloudVod(InitStreamParams initstreamParams) {
		CloudVodFileRequest request = new CloudVodFileRequest();
		request.setIpcId(Long.parseLong(initstreamParams.getNid()));
		request.setFileId(initstreamParams.getFileId());
		request.setDecCB(decCallBack);
		request.setYuvCB(yuvCallBack);
		request.setNofityCB(notify);
		request.setHwnd(0);
		request.setContext(0);
		// 开始云录像回放
		PersonManager.getPersonManager().doCloudVodFile(request,
				 new PlayVideoUtilDialogListener(this));
	}

	/** 解码回调 **/
	private TGClientSDK.DecCallBack decCallBack = new PlayVideoUtilDecCallback(this);
	AudioPlayer audioPlayer;
    public int playTime = 0;
    public int fileTime = 0;
    public int playHandle = 0;
	/** yuv回调 **/
	private TGClientSDK.YuvCallBack yuvCallBack = new PlayVideoUtilYuvCallback(this);
	/** 通道返回 **/
	public TGClientSDK.TGNotify notify = new PlayVideoUtilNotifyCallback(this);

	/**
	 * Bound to the main looper, so work posted here runs on the UI thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper());

	/** 初始化 **/
	public void init(InitStreamParams initstreamParams,
			CallBackInterface photoInterface, int type) {
		bindParams(initstreamParams, photoInterface);
		this.playType = type;
		showLoading();
		// A type that matches none of the cases starts nothing, yet the loading view stays shown.
		switch (type) {
		case Constants.PLAYREALSTREAM:
			startRealPlay(initstreamParams);
			break;
		case Constants.PLAYVODSTREAM:
			startVodPlay(initstreamParams);
			break;
		case Constants.PLAYCLOUDSTREAM:
			startCloudVod(initstreamParams);
			break;
		}
	}
	/** 开始录像回放 **/
	private void startVodPlay(InitStreamParams initstreamParams) {
		StartVodPlayRequest request = new StartVodPlayRequest();
		request.setLoginHandle(initstreamParams.getLoginHandle());
		request.setChnID(initstreamParams.getCid());
		request.setLlIpcId(Long.parseLong(initstreamParams.getNid()));
		request.setRecordType(3);
		request.setStartTime(initstreamParams.getStarttime());
		request.setEndTime(initstreamParams.getEndtime());
		request.setDecCB(decCallBack);
		request.setYuvCB(yuvCallBack);
		request.setNofityCB(notify);
		request.setContext(0);
		// 开始录像回放
		PersonManager.getPersonManager().doStartVodPlay(request,
				 new PlayVideoUtilSafeResultListener(this));
	}
	/** 是否声音开启 **/
	public boolean isSoundSwitcherOn() {
		return soundSwitcherOn;
	}
	/** 停止播放 **/
	public boolean stopPlay() {

		// An unmatched playType stops no stream, but the flag and the audio are still reset and
		// true is returned.
		switch (playType) {
		case Constants.PLAYREALSTREAM:
			PersonManager.getPersonManager().doStopRealStream(null, null);
			break;
		case Constants.PLAYVODSTREAM:
			PersonManager.getPersonManager().doStopVodPlay(null, null);
			break;
		case Constants.PLAYCLOUDSTREAM:
			PersonManager.getPersonManager().doStopCloudVod(null, null);
			break;
		}
		isPlaying=false;
		if (audioPlayer != null) {
			audioPlayer.stop();
			audioPlayer = null;

		}
		return true;
	}
	/** 切换声音开关 **/
	public void toggleSoundSwitcher(boolean isSound) {
		// Turning sound on only records the flag. Turning it off stops audioPlayer but keeps the
		// reference, unlike stopPlay, which also clears it.
		this.soundSwitcherOn = isSound;
		if (!soundSwitcherOn) {
			if (audioPlayer != null) {
				audioPlayer.stop();
			}
		}
	}
	/** 是否正在播放 **/
	public static boolean isPlaying = false;

}
