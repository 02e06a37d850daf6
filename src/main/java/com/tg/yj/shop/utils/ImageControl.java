package com.tg.yj.shop.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * The zoom state of a stream's picture, handed on with the stream's parameters. While the picture
 * is zoomed in (isBig) the old player leaves the drawing to imageInit, which shows it twice its
 * fitted size around the centre.
 */
public class ImageControl {
	boolean isBig;

	void imageInit(Activity activity, Bitmap frame, Canvas canvas, int screenWidth, int screenHeight) {
		// A zero width or height would divide by zero in the scale.
		if (!isBig || frame.getWidth() == 0 || frame.getHeight() == 0) {
			return;
		}
		// Fitted scale doubled. For example, a 640x480 frame on a 1280x720 screen fits at 1.5, so
		// it is drawn at 3 (1920x1440).
		float scale = 2f * Math.min((float) screenWidth / frame.getWidth(), (float) screenHeight / frame.getHeight());
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		// Centres the scaled frame; offsets go negative when it overflows, e.g. (1280 - 1920) / 2
		// = -320.
		matrix.postTranslate((screenWidth - frame.getWidth() * scale) / 2, (screenHeight - frame.getHeight() * scale) / 2);
		canvas.drawBitmap(frame, matrix, null);
	}
}
