package com.tg.yj.shop.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * A surface the old player draws its frames on through the holder. Each frame is drawn on a copy
 * first, so the picture on screen can be had as a bitmap.
 */
public class MyGLSurfaceView extends SurfaceView {
	private Bitmap current;
	private Canvas currentCanvas;
	/**
	 * Wraps the real holder. Everything but the canvas calls passes straight through.
	 */
	private final SurfaceHolder holder = new SurfaceHolder() {
		private SurfaceHolder real() {
			// super.getHolder() is needed because getHolder() here returns this wrapper.
			return MyGLSurfaceView.super.getHolder();
		}

		public void addCallback(Callback callback) {
			real().addCallback(callback);
		}

		public void removeCallback(Callback callback) {
			real().removeCallback(callback);
		}

		public boolean isCreating() {
			return real().isCreating();
		}

		@SuppressWarnings("deprecation")
		public void setType(int type) {
			real().setType(type);
		}

		public void setFixedSize(int width, int height) {
			real().setFixedSize(width, height);
		}

		public void setSizeFromLayout() {
			real().setSizeFromLayout();
		}

		public void setFormat(int format) {
			real().setFormat(format);
		}

		public void setKeepScreenOn(boolean screenOn) {
			real().setKeepScreenOn(screenOn);
		}

		public Canvas lockCanvas() {
			return lockCanvas(null);
		}

		/** The frame is drawn on the copy; posting it shows it on the surface. */
		public Canvas lockCanvas(Rect dirty) {
			// With no size yet, it returns null, and the caller must skip the frame.
			if (getWidth() <= 0 || getHeight() <= 0) {
				return null;
			}
			synchronized (MyGLSurfaceView.this) {
				// The copy is made again when the view's size changes, and the old frame is lost
				// then.
				if (current == null || current.getWidth() != getWidth() || current.getHeight() != getHeight()) {
					current = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
					currentCanvas = new Canvas(current);
				}
				// The same canvas comes back each time. Old pixels stay unless the new frame
				// covers them.
				return currentCanvas;
			}
		}

		public void unlockCanvasAndPost(Canvas canvas) {
			// The real surface is locked only at post. If it is not ready, the frame stays in the
			// copy and is not shown.
			Canvas screen = real().lockCanvas();
			if (screen != null) {
				// Same lock as lockCanvas and getCurrentBitmap, so the copy is not replaced while
				// it is drawn to screen.
				synchronized (MyGLSurfaceView.this) {
					screen.drawBitmap(current, 0, 0, null);
				}
				real().unlockCanvasAndPost(screen);
			}
		}

		public Rect getSurfaceFrame() {
			return real().getSurfaceFrame();
		}

		public Surface getSurface() {
			return real().getSurface();
		}
	};

	public MyGLSurfaceView(Context context) {
		super(context);
	}

	public MyGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public SurfaceHolder getHolder() {
		return holder;
	}

	/** A copy of the last frame drawn, or null before the first. */
	public synchronized Bitmap getCurrentBitmap() {
		// A copy, so the caller may keep or recycle it without touching the drawing buffer.
		return current == null ? null : current.copy(Bitmap.Config.ARGB_8888, false);
	}
}
