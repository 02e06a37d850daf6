/*
 * Sets up a view for OpenGL ES 2.0 with an 8-bit RGBA config and a 16-bit depth buffer, and
 * attaches a renderer made for this view. It redraws only when asked, which the renderer's update
 * does after each frame; getMyRenderer gives callers that renderer to feed frames to.
 */
package com.tg.yj.shop.gl2_0;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

/**
 * 
 * @ClassName: VideoGlSurfaceView
 * @Description: OpenGL显示
 * 
 */
public class VideoGlSurfaceView extends GLSurfaceView {
	private VideoGlRender renderer;

	public VideoGlSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setEGLContextClientVersion(2);
		setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		getHolder().setFormat(PixelFormat.RGBA_8888);
		getHolder().setType(SurfaceHolder.SURFACE_TYPE_GPU);
		renderer = new VideoGlRender(this);
		setRenderer(renderer);
		setRenderMode(RENDERMODE_WHEN_DIRTY);
	}

	public VideoGlRender getMyRenderer() {
		return renderer;
	}
}
