/*
 * Timer task that renders the view's latest frame. It waits for a nonzero frame size and keeps an
 * RGB_565 bitmap of that size. When a frame is flagged, it copies the bytes in and draws them
 * through the view's scale matrix on a locked canvas.
 */
package com.tg.yj.shop.nogl;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.SurfaceHolder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.TimerTask;

class BitmapDrawTask extends TimerTask {

    final BaseSurfaceView surfaceView;

    BitmapDrawTask(BaseSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public void run() {
        if (surfaceView.videoWidth == 0 || surfaceView.videoHeight == 0) {
            return;
        }

        // The bitmap is sized from the frame and made again when the frame size changes.
        if (surfaceView.bitmap == null || surfaceView.bitmap.getWidth() != surfaceView.videoWidth
                || surfaceView.bitmap.getHeight() != surfaceView.videoHeight)
            surfaceView.bitmap = Bitmap.createBitmap(surfaceView.videoWidth, surfaceView.videoHeight, Bitmap.Config.RGB_565);

        if (!surfaceView.frameReady) {
            return;
        }

        // Cleared before the copy, so an update that arrives meanwhile is drawn on the next tick.
        surfaceView.frameReady = false;
        ByteBuffer buffer = ByteBuffer.wrap(surfaceView.frameData);
        ((Buffer) buffer).position(0);

        Log.i("aaaaaaaa", "aaaaaaaaaa surface " + surfaceView.getWidth() + "-" + surfaceView.getHeight());
        Log.i("aaaaaaaa", "aaaaaaaaaa scale " + surfaceView.scaleX + "-" + surfaceView.scaleY);
        // Rebuilt per frame so that view size changes take effect.
        surfaceView.setMatrix();

        // RGB_565 uses 2 bytes per pixel, so a 640x480 frame needs 614400 bytes in the array.
        surfaceView.bitmap.copyPixelsFromBuffer(buffer);
        // The holder is read once: surfaceDestroyed may clear it while this tick runs.
        SurfaceHolder holder = surfaceView.holder;
        surfaceView.canvas = holder == null ? null : holder.lockCanvas();

        // lockCanvas can return null if the surface isn't ready, and the frame is then dropped.
        if (surfaceView.canvas != null) {
            Log.i("aaaaaaaa"
                    , "aaaaaaaaaa null? " + (surfaceView.bitmap == null) + "-" + (surfaceView.matrix == null) + "-" + (surfaceView.canvas == null));
            surfaceView.canvas.drawBitmap(surfaceView.bitmap, surfaceView.matrix, surfaceView.paint);
            holder.unlockCanvasAndPost(surfaceView.canvas);
        }
    }
}
