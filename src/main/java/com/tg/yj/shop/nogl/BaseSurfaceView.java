/*
 * Shows raw video frames on a SurfaceView. update stores the latest frame bytes and size. A Timer
 * started in surfaceCreated runs BitmapDrawTask, which copies those bytes into a bitmap and draws
 * it stretched to the view. The frame, bitmap, matrix and holder fields are package-visible
 * because the task uses them on the timer thread, and surfaceDestroyed cancels the timer.
 */
package com.tg.yj.shop.nogl;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Timer;

public class BaseSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private Context context;
    SurfaceHolder holder;
    Handler handler = new ViewMessageHandler(this);

    private Timer timer;

    int videoWidth;
    int videoHeight;

    byte[] frameData;
    Bitmap bitmap;
    Matrix matrix;
    Paint paint;
    Canvas canvas;
    float scaleX;
    float scaleY;

    /**
     * Set by update and cleared by the draw task when it takes the frame.
     */
    boolean frameReady;

    public BaseSurfaceView(Context context) {
        super(context);
        this.context = context;
        holder = getHolder();
        holder.addCallback(this);
    }

    public BaseSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.frameReady = false;
        paint = new Paint();
        holder = getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏
            setMatrix();
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏

            setMatrix();
        }
    }

    /**
     * Scales each axis separately, so aspect ratio is not kept: a 640x480 frame in a 1280x720 view
     * gives scaleX 2.0 and scaleY 1.5. The matrix stays unchanged until a nonzero frame size has
     * arrived.
     */
    public void setMatrix() {

        int width = getWidth();
        int height = getHeight();
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        // Adding 0.0f forces float division; with ints, 720 / 480 would give 1, not 1.5.
        scaleX = (width + 0.0f) / videoWidth;
        scaleY = (height + 0.0f) / videoHeight;
        matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.holder = holder;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;

        timer = new Timer();
        // The first tick comes after 1000 ms, then one every 80 ms, about 12 frames a second.
        timer.schedule(new BitmapDrawTask(this), 1000, 80);

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The holder is cleared before the timer is cancelled; a draw already running reads it once
        // and skips the frame when it is null.
        this.holder = null;
        timer.cancel();
    }

    public void update(byte[] data, int w, int h, int i) {
        this.videoWidth = w;
        this.videoHeight = h;
        this.frameData = data;
        frameReady = true;
    }
}
