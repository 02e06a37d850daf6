/*
 * Zooms the picture by pinching. It keeps a total scale clamped between one and four times the
 * fitted size, and applies each gesture step to one matrix around the fingers' focus point.
 */
package com.tg.yj.shop.zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image view that zooms its picture with a two-finger pinch, between its fitted size and four
 * times that.
 */
public class PhotoView extends ImageView {
	private final Matrix matrix = new Matrix();
	private float scale = 1f;
	private final ScaleGestureDetector detector;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector d) {
				// The first pinch starts from the matrix that the current scale type produced, so
				// zooming begins at the fitted placement.
				if (getScaleType() != ScaleType.MATRIX) {
					matrix.set(getImageMatrix());
				}
				// Only the part of a step that stays in range is applied: at scale 3.5, a factor
				// of 1.5 gives 4, so the matrix grows by 4/3.5.
				float next = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
				float factor = next / scale;
				scale = next;
				matrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
				setScaleType(ScaleType.MATRIX);
				setImageMatrix(matrix);
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		// Every event is claimed so the detector sees the whole gesture; ImageView's own touch
		// handling is not run.
		return true;
	}
}
