/*
 * Tests live playback of a logged-in camera: frames reaching the renderer, the offline message,
 * snapshot and recording files, pan-tilt control and the talk panel. openCamera logs in, clicks a
 * list row and builds PlayVideoActivity, and playing then waits for a frame and for the loading
 * view to go. renderedFrame and platformPtzMove read private fields by reflection, one on the
 * renderer and one on TGClientSDK's static instance. The tests therefore check what reached the
 * screen and the platform.
 */
package com.tg.yj.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tg.yj.shop.AppLauncher;
import com.tg.yj.shop.R;
import com.tg.yj.shop.gl2_0.VideoGlRender;
import com.tg.yj.shop.gl2_0.VideoGlSurfaceView;
import com.tg.yj.shop.request.PTZControlRequest;
import com.tg.yj.shop.utils.PlayVideoUtil;
import com.tg.yj.shop.utils.ToolUtils;
import com.tongguan.yuanjian.family.Utils.TGClientSDK;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {

	/** Taps the camera's picture in the list, as a user opens its live video. */
	static PlayVideoActivity openCamera(int position) {
		MainActivity main = LoginFlowTest.logIn();
		ListView list = (ListView) main.findViewById(R.id.lv_camera_list);
		// The row's picture area opens playback, while CamerasTest clicks the label to open
		// settings.
		list.getAdapter().getView(position, null, list).findViewById(R.id.list_item_rl_camera).performClick();
		return Robolectric.buildActivity(PlayVideoActivity.class, LoginFlowTest.nextScreen(main)).setup().get();
	}

	/** The last frame the screen's renderer was handed, or null before the first. */
	static ByteBuffer renderedFrame(PlayVideoActivity video) {
		try {
			VideoGlRender renderer = ((VideoGlSurfaceView) video.findViewById(R.id.surface)).getMyRenderer();
			Field frame = VideoGlRender.class.getDeclaredField("dataBuffer");
			frame.setAccessible(true);
			return (ByteBuffer) frame.get(renderer);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static PlayVideoActivity playing() {
		final PlayVideoActivity video = openCamera(0);
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				// Playback counts as started only when a frame has arrived and the loading view is
				// gone.
				return renderedFrame(video) != null && video.findViewById(R.id.loading).getVisibility() == View.GONE;
			}
		});
		return video;
	}

	private static File waitForFile(final String path) {
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				// The path is captured once; a null path never satisfies the condition, and a file
				// counts only once it has content.
				return path != null && new File(path).length() > 0;
			}
		});
		return new File(path);
	}

	@Test
	public void liveCameraStreamsItsPictureToTheRenderer() throws Exception {
		PlayVideoActivity video = playing();
		assertEquals(View.GONE, video.findViewById(R.id.loadText).getVisibility());
		assertNull(video.findViewById(R.id.loading).getAnimation());
		// A 320x180 frame in this layout takes 320*180*3/2 = 86400 bytes, which must be the
		// buffer's capacity.
		assertEquals(320 * 180 * 3 / 2, renderedFrame(video).capacity());

		// the camera turns up its resolution: the larger frame reaches the renderer too
		VideoGlRender renderer = ((VideoGlSurfaceView) video.findViewById(R.id.surface)).getMyRenderer();
		// Handing over a 640x360 frame directly must grow the buffer to 640*360*3/2 = 345600
		// bytes.
		renderer.update(new byte[640 * 360 * 3 / 2], 640, 360, 640 * 360 * 3 / 2);
		assertEquals(640 * 360 * 3 / 2, renderedFrame(video).capacity());
	}

	@Test
	public void offlineCameraShowsWhyNothingPlays() {
		// Row 2 is the offline camera, so the error text must show the offline message.
		PlayVideoActivity video = openCamera(2);
		TextView status = (TextView) video.findViewById(R.id.errortext);
		assertEquals(View.VISIBLE, status.getVisibility());
		assertEquals(video.getString(R.string.camera_offline), status.getText().toString());
	}

	@Test
	public void snapshotWritesAJpegIntoTheAccountsPictures() throws Exception {
		final PlayVideoActivity video = playing();
		video.findViewById(R.id.tv_take_photo).performClick();
		// snapshotFilePath is read right after the click and must then fill with data.
		File picture = waitForFile(video.snapshotFilePath);
		assertTrue(picture.getPath().startsWith(ToolUtils.getSDPath(video) + "/.TGFamily/shop01/TGImage/"));
		FileInputStream in = new FileInputStream(picture);
		// 0xFF 0xD8 is the JPEG start-of-image marker.
		assertEquals(0xFF, in.read());
		assertEquals(0xD8, in.read());
		in.close();
	}

	@Test
	public void recordStartAndStopLeaveAFileOfTheFrames() {
		final PlayVideoActivity video = playing();
		// The click starts recording, and recordingVideo turns true asynchronously, so the test
		// waits for it.
		video.findViewById(R.id.cb_record_video).performClick();
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return video.recordingVideo;
			}
		});
		assertEquals(View.VISIBLE, video.findViewById(R.id.tv_record_time).getVisibility());
		File recording = waitForFile(video.recordFilePath);
		video.findViewById(R.id.cb_record_video).performClick();
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return !video.recordingVideo;
			}
		});
		assertTrue(recording.getPath().contains("/.TGFamily/shop01/TGVideo/"));
		// The file holds whole frames only. Its length is a multiple of 86400; for example, three
		// frames give 259200 bytes.
		assertEquals(0, recording.length() % (320 * 180 * 3 / 2));
	}

	/** The platform's record of the camera's pan-tilt move (0 when it stands still). */
	private static int platformPtzMove() throws Exception {
		// instance is TGClientSDK's static instance, read with a null target. platform is its JSON
		// state, and the first device of the first account holds ptzMove.
		Field instance = TGClientSDK.class.getDeclaredField("instance");
		instance.setAccessible(true);
		Field platform = TGClientSDK.class.getDeclaredField("platform");
		platform.setAccessible(true);
		JSONObject state = (JSONObject) platform.get(instance.get(null));
		JSONArray devices = state.getJSONArray("accounts").getJSONObject(0).getJSONArray("devices");
		// optInt gives 0 when ptzMove is absent, which counts as standing still.
		return devices.getJSONObject(0).optInt("ptzMove");
	}

	private static void touch(View button, int action) {
		long now = SystemClock.uptimeMillis();
		// Builds a touch at (0, 0) with no meta state, using the same time for the down and event
		// times.
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
	}

	@Test
	public void holdingPtzLeftPansTheCameraUntilLetGo() throws Exception {
		PlayVideoActivity video = playing();
		View left = video.findViewById(R.id.btn_ptz_left);
		// Pressing the button must send PAN_LEFT; the platform's record changes asynchronously, so
		// the test waits for it.
		touch(left, MotionEvent.ACTION_DOWN);
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				try {
					return platformPtzMove() == PTZControlRequest.PTZCMD.PAN_LEFT;
				} catch (Exception e) {
					throw new AssertionError(e);
				}
			}
		});
		// Lifting the finger must stop the move and bring ptzMove back to 0.
		touch(left, MotionEvent.ACTION_UP);
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				try {
					return platformPtzMove() == 0;
				} catch (Exception e) {
					throw new AssertionError(e);
				}
			}
		});
	}

	/**
	 * Opens the talk panel and cancels a press on the talk button. Back must then hide the panel
	 * without finishing the screen.
	 */
	@Test
	public void talkEndsWhenItsTouchIsCancelledAndBackClosesTheTalkPanelFirst() {
		PlayVideoActivity video = playing();
		video.findViewById(R.id.tv_record_audio).performClick();
		View talk = video.findViewById(R.id.ib_press_talk);
		touch(talk, MotionEvent.ACTION_DOWN);
		// A cancelled touch must end talking just as a release does, so the status returns to the
		// press-to-talk text.
		touch(talk, MotionEvent.ACTION_CANCEL);
		assertEquals(video.getString(R.string.record_press_talk), video.talkStatusText.getText().toString());
		video.findViewById(R.id.iv_inner_title_left).performClick();
		assertEquals(View.GONE, video.pressTalkLayout.getVisibility());
		assertFalse(video.isFinishing());
	}
}
