/*
 * Tests the media screens reached after login. The gallery and video list read files from the
 * account's folders, the viewer deletes a picture, and the attendance picture list loads and
 * searches by date. accountFile writes small JPEGs where the app looks for them, with set
 * modification times that fix the order. openFromMoreTab opens a screen from a More-tab cell. The
 * attendance tests start from PlayVideoTest.playing and take a photo first. searchPictures plays
 * the search screen's result back into the live pictures controller.
 */
package com.tg.yj.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;
import com.tg.yj.shop.AppLauncher;
import com.tg.yj.shop.R;
import com.tg.yj.shop.utils.ToolUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

	/** A file in the logged-in account's folder (pictures or recordings), as the app saves them. */
	private static File accountFile(Activity activity, boolean video, String name, long modified) throws IOException {
		// The folder is the SD path joined with the account's subfolder; the video flag chooses
		// recordings over pictures.
		File folder = new File(ToolUtils.getSDPath(activity) + ToolUtils.getUserFilePath(activity, video));
		folder.mkdirs();
		File file = new File(folder, name);
		// A real 16x9 JPEG is written so the screens can decode it.
		ImageIO.write(new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB), "jpg", file);
		// The modified time is set after writing, since writing would reset it; the order the
		// tests expect depends on it.
		file.setLastModified(modified);
		return file;
	}

	/** Taps a cell of the More tab's grid. */
	static Intent openFromMoreTab(MainActivity main, int cell) {
		// Switches to the More tab and idles the looper so the grid is built before a cell is
		// clicked.
		main.tabHost.setCurrentTabByTag(main.getString(R.string.tab_indicator_more));
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = (GridView) main.findViewById(R.id.gv_more);
		// In these tests, cell 2 opens the gallery and cell 3 opens the video list.
		grid.getAdapter().getView(cell, null, grid).findViewById(R.id.grid_item_ll).performClick();
		return LoginFlowTest.nextScreen(main);
	}

	@Test
	public void galleryListsTheAccountsPicturesAndDeletesTheCheckedOne() throws Exception {
		MainActivity main = LoginFlowTest.logIn();
		File older = accountFile(main, false, "20261201080000123.jpg", 1000000L);
		File newer = accountFile(main, false, "20261202080000123.jpg", 2000000L);
		final ImageListActivity gallery = Robolectric.buildActivity(ImageListActivity.class, openFromMoreTab(main, 2))
				.setup().get();
		final GridView grid = (GridView) gallery.findViewById(R.id.gv_image_list);
		assertEquals(2, grid.getAdapter().getCount());
		// fileList is newest first: the file modified at 2000000 ms comes before the one at
		// 1000000.
		assertEquals(newer.getPath(), gallery.fileList.get(0));

		// A long press on item 0 enters edit mode. The item click on position 1 that follows then
		// checks the older picture instead of opening it.
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
		assertTrue(gallery.editMode);
		grid.performItemClick(null, 1, 1);
		// The delete bar is the latest popup window, and its delete entry asks for confirmation
		// before removing the file.
		PopupWindow bar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		bar.getContentView().findViewById(R.id.pop_bottom_tv_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_delete_confirm).performClick();
		assertFalse(older.exists());
		assertTrue(newer.exists());
		assertEquals(1, grid.getAdapter().getCount());
		// Back leaves edit mode, so the next click opens the viewer with the one remaining path.
		gallery.onBackPressed();
		grid.performItemClick(null, 0, 0);
		assertEquals(Arrays.asList(newer.getPath()),
				LoginFlowTest.nextScreen(gallery).getStringArrayListExtra("filelist"));
	}

	/**
	 * Checks that the viewer shrinks a large picture, deletes it and finishes, and that the
	 * gallery reads its folder again on resume.
	 */
	@Test
	@Config(qualifiers = "xxhdpi")
	public void viewerDeletesThePictureAndTheGalleryReadsTheFolderAgain() throws Exception {
		MainActivity main = LoginFlowTest.logIn();
		File picture = accountFile(main, false, "20261203080000123.jpg", 3000000L);
		// a camera's full-size picture, twice the screen's pixels each way
		ImageIO.write(new BufferedImage(1920, 2820, BufferedImage.TYPE_INT_RGB), "jpg", picture);
		// The gallery controller is kept so it can be paused while the viewer shows and resumed
		// afterwards.
		ActivityController<ImageListActivity> gallery = Robolectric
				.buildActivity(ImageListActivity.class, openFromMoreTab(main, 2)).setup();
		GridView grid = (GridView) gallery.get().findViewById(R.id.gv_image_list);
		grid.performItemClick(null, 0, 0);
		gallery.pause();
		ViewPagerActivity viewer = Robolectric
				.buildActivity(ViewPagerActivity.class, LoginFlowTest.nextScreen(gallery.get())).setup().get();
		ImageView page = (ImageView) viewer.viewPager.getChildAt(0);
		// The page's bitmap is half as wide as the file, 960 of 1920.
		assertEquals(960, ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth());
		viewer.findViewById(R.id.iv_picture_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_delete_confirm).performClick();
		assertFalse(picture.exists());
		assertTrue(viewer.isFinishing());
		gallery.resume();
		// After the resume, the gallery has no items and shows its empty-state image.
		assertEquals(0, grid.getAdapter().getCount());
		assertEquals(View.VISIBLE, gallery.get().findViewById(R.id.iv_no_image).getVisibility());
	}

	@Test
	public void videoListNamesTheCameraOfEachRecording() throws Exception {
		MainActivity main = LoginFlowTest.logIn();
		accountFile(main, true, "20261213093015123Front door.mp4", 4000000L);
		VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class, openFromMoreTab(main, 3))
				.setup().get();
		ListView list = (ListView) videos.findViewById(R.id.lv_video_list);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("From: Front door",
				((TextView) row.findViewById(R.id.list_item_tv_video_camera)).getText().toString());
	}

	@Test
	public void attendancePhotoIsUploadedAndListedWithTheCamerasPictures() {
		// Starts from a playing camera, where the attendance photo is taken and awaited before the
		// picture list opens.
		PlayVideoActivity video = PlayVideoTest.playing();
		takeAttendancePhoto(video);
		video.findViewById(R.id.tv_shop_around).performClick();
		final PictureListActivity pictures = Robolectric
				.buildActivity(PictureListActivity.class, LoginFlowTest.nextScreen(video)).setup().get();
		final ListView days = (ListView) pictures.findViewById(R.id.lv_snapshot_list);
		// The list fills from a request, so the test waits for a single day group to appear.
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return days.getAdapter().getCount() == 1;
			}
		});
		GridView day = (GridView) days.getAdapter().getView(0, null, days).findViewById(R.id.list_item_gv_attendence);
		assertEquals(1, day.getAdapter().getCount());
		// The test expects this picture's url to use the file scheme and its label to be the
		// attendance text.
		assertEquals(Scheme.FILE, Scheme.ofUri((String) pictures.urls.get(0)));
		View picture = day.getAdapter().getView(0, null, day);
		assertEquals(pictures.getString(R.string.attendence),
				((TextView) picture.findViewById(R.id.grid_item_image_from)).getText().toString());
	}

	/** Searches from so many days back to today, letting the search screen stop as the system does. */
	private static void searchPictures(ActivityController<PictureListActivity> pictures, int daysBack, int endDaysBack) {
		// The title's right button starts the search screen for a result.
		pictures.get().findViewById(R.id.iv_inner_title_right).performClick();
		Intent search = shadowOf(pictures.get()).getNextStartedActivityForResult().intent;
		// The pictures screen pauses while the query runs, then gets the result and resumes, in
		// the order the system uses.
		pictures.pause();
		ActivityController<AlarmQueryActivity> query = Robolectric.buildActivity(AlarmQueryActivity.class, search).setup();
		// The start is daysBack days ago at 00:00 and the end endDaysBack days ago at 23:59. So
		// (1, 0) covers yesterday through today.
		AlarmsTest.pickDaysBack(query.get(), R.id.btn_alarm_query_start_time, daysBack, 0, 0);
		AlarmsTest.pickDaysBack(query.get(), R.id.btn_alarm_query_end_time, endDaysBack, 23, 59);
		query.get().findViewById(R.id.ll_alarm_query).performClick();
		assertTrue(query.get().isFinishing());
		query.pause();
		// The query screen's result intent is delivered to the pictures screen as the answer to
		// the search request.
		shadowOf(pictures.get()).receiveResult(search, Activity.RESULT_OK, shadowOf(query.get()).getResultIntent());
		pictures.resume();
		// The query screen is stopped and destroyed so that each search builds a fresh one.
		query.stop().destroy();
	}

	private static void takeAttendancePhoto(final PlayVideoActivity video) {
		// Clearing toasts first keeps the success tip of an earlier photo from ending this wait.
		ShadowToast.reset();
		video.findViewById(R.id.tv_attendence_photo).performClick();
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return video.getString(R.string.attendence_success).equals(AppLauncher.latestTip());
			}
		});
	}

	/**
	 * A photo taken after the list loaded appears only after a search whose range includes today.
	 * A range of ten to nine days back has no photos and shows the no-image tip.
	 */
	@Test
	public void pictureSearchReadsTheRangeAgainOrTellsThereAreNone() {
		PlayVideoActivity video = PlayVideoTest.playing();
		takeAttendancePhoto(video);
		video.findViewById(R.id.tv_shop_around).performClick();
		final ActivityController<PictureListActivity> pictures = Robolectric
				.buildActivity(PictureListActivity.class, LoginFlowTest.nextScreen(video)).setup();
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return pictures.get().urls.size() == 1;
			}
		});
		takeAttendancePhoto(video);
		searchPictures(pictures, 1, 0);
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return pictures.get().urls.size() == 2;
			}
		});
		searchPictures(pictures, 10, 9);
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return pictures.get().getString(R.string.no_image).equals(AppLauncher.latestTip());
			}
		});
	}
}
