/*
 * Renders video frames with OpenGL ES 2.0: update copies a frame's bytes into a direct buffer,
 * hands it to the program and asks the view to redraw, then onDrawFrame clears the screen and has
 * the program draw that buffer. The draw and update lock this renderer, so a frame is not replaced
 * mid-draw. onSurfaceCreated builds the program and textures before any draw, and onSurfaceChanged
 * sizes the viewport to the surface.
 */
package com.tg.yj.shop.gl2_0;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.tg.yj.shop.utils.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.nio.ByteBuffer;
import java.util.Locale;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 
 * @ClassName: VideoGlRender
 * @Description: 使用ES20绘制视频帧
 * 
 */
public class VideoGlRender implements GLSurfaceView.Renderer {
	private VideoGlProgram glProgram;
	private byte[] data;
	private ByteBuffer dataBuffer;

	public VideoGlRender(GLSurfaceView view) {
		glProgram = new VideoGlProgram();
		glView = view;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT
				| GLES20.GL_DEPTH_BUFFER_BIT);
		// Before the first update there is no buffer, so only the cleared screen shows.
		if (dataBuffer != null) {
			if (dataBuffer.remaining() > 0) {
				synchronized (this) {
					glProgram.drawFrame();
				}
			}

		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GLES20.glViewport(0, 0, width, height);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		GLES20.glClearColor(0f, 0f, 0f, 0f);
		MobclickAgent.setOpenGLContext(gl);
		String deviceInfo = "OpenGL info :\n GL_VENDOR->%s \n GL_VERSION-> %s \n GL_RENDERER-> %s \n GL_EXTENSIONS-> %s";
		String info = String.format(Locale.getDefault(), deviceInfo,
				GLES20.glGetString(GLES20.GL_VENDOR),
				GLES20.glGetString(GLES20.GL_VERSION),
				GLES20.glGetString(GLES20.GL_RENDERER),
				GLES20.glGetString(GLES20.GL_EXTENSIONS));
		LogUtil.i("GL/OpenGL2.0", info);
		// Program and textures are built on the GL thread, which holds the context, and only while
		// the program reports itself unbuilt.
		if (!glProgram.isProgramBuild()) {
			glProgram.buildProgram();
			glProgram.buildTextures();
		}
	}

	private GLSurfaceView glView;

	/**
	 * Copies one frame into a direct buffer sized by numE, made larger when a frame outgrows it.
	 * It holds the lock onDrawFrame draws under, so a frame is never drawn half rewritten.
	 */
	public synchronized void update(byte[] yuvData, int width, int height, int numE) {

		this.data = yuvData;
		// Example: a first frame of 460800 bytes allocates 460800; a later 115200-byte frame
		// reuses it after clear, and flip limits reading to 115200 bytes.
		if (dataBuffer == null || dataBuffer.capacity() < numE) {
			dataBuffer = ByteBuffer.allocateDirect(numE);
		} else {
			dataBuffer.clear();
		}
		dataBuffer.put(data).flip();
		data = null;
		glProgram.setBuffer(dataBuffer, width, height);
		glView.requestRender();
	}
}
