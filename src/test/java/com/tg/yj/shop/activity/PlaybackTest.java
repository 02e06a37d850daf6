/*
 * Drives three playback paths through screens built with Robolectric, each from the intent the
 * previous screen started: a camera's cloud recordings for a picked day, seeking inside one cloud
 * recording, and the clip behind an alarm. The calendar screen is started for a result, and
 * pickDay hands that result back to the cloud list by hand. Server replies and frames come in
 * asynchronously, so every check after an action polls through AppLauncher.waitFor.
 */
package com.tg.yj.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tg.yj.shop.AppLauncher;
import com.tg.yj.shop.R;
import com.tg.yj.shop.utils.PlayVideoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

	private static CloudVideoActivity openCloudRecordings() {
		PlayVideoActivity video = PlayVideoTest.openCamera(0);
		// The history button starts the cloud list; nextScreen returns that started intent, so the
		// click must come before the build.
		video.findViewById(R.id.btn_history_video).performClick();
		return Robolectric.buildActivity(CloudVideoActivity.class, LoginFlowTest.nextScreen(video)).setup().get();
	}

	/** Picks the day so many days back in the month calendar and hands the date back. */
	private static void pickDay(final CloudVideoActivity cloud, int daysBack) {
		// The title button starts the calendar for a result, and its intent is kept so the result
		// can be matched back to that request.
		cloud.findViewById(R.id.tv_inner_title_right).performClick();
		Intent pick = shadowOf(cloud).getNextStartedActivityForResult().intent;
		CaldroidSampleActivity calendar = Robolectric.buildActivity(CaldroidSampleActivity.class, pick).setup().get();
		// Runs the work queued on the main looper, so the calendar grid is filled before a day is
		// clicked.
		shadowOf(Looper.getMainLooper()).idle();
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, -daysBack);
		// Only one step back is taken, so daysBack must stay within the previous month.
		if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
			calendar.findViewById(R.id.calendar_left_arrow).performClick();
		}
		GridView days = (GridView) calendar.findViewById(R.id.calendar_gridview);
		Calendar first = (Calendar) day.clone();
		first.set(Calendar.DAY_OF_MONTH, 1);
		// The grid starts on Sunday, so the 1st sits at its weekday offset. If the 1st is a
		// Wednesday (DAY_OF_WEEK 4), the offset is 3, and the 10th is at 3 + 10 - 1 = 12.
		int position = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day.get(Calendar.DAY_OF_MONTH) - 1;
		days.performItemClick(null, position, position);
		// Clicking a day finishes the calendar, and its result is passed on with receiveResult so
		// the cloud list can reload for that date.
		assertTrue(calendar.isFinishing());
		shadowOf(cloud).receiveResult(pick, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
	}

	private static String firstRowTime(ListView list) {
		// An empty list gives "" instead of a failed getView, so polling conditions stay false
		// until rows arrive.
		if (list.getAdapter().getCount() == 0) {
			return "";
		}
		// Builds row 0 from the adapter, so the time is read without a layout pass.
		View row = list.getAdapter().getView(0, null, list);
		return ((TextView) row.findViewById(R.id.list_item_cloud_video_time)).getText().toString();
	}

	/** Today's list may also hold one recording, so the picked day is told by the row's time. */
	private static void waitForYesterdaysRecording(final ListView list) {
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				// The leading space is part of the time text as the row shows it.
				return firstRowTime(list).startsWith(" 21:30:00");
			}
		});
	}

	@Test
	public void cloudListForAPickedDayShowsThatCamerasRecordingsOrNone() {
		final CloudVideoActivity cloud = openCloudRecordings();
		final ListView list = (ListView) cloud.findViewById(R.id.lv_cloud_video);
		// today's list, up to now, reaches this screen whatever the time of day
		AppLauncher.waitFor(new AppLauncher.Condition() {
			// Either rows or the no-data tip shows that today's load has finished, so the day
			// picked next cannot be overwritten by it.
			public boolean holds() {
				return list.getAdapter().getCount() > 0
						|| cloud.getString(R.string.no_cloud_data).equals(AppLauncher.latestTip());
			}
		});
		pickDay(cloud, 1);
		waitForYesterdaysRecording(list);
		assertEquals(1, list.getAdapter().getCount());
		// The row text is the failure message, so a wrong duration shows what was listed.
		assertTrue(firstRowTime(list), firstRowTime(list).contains("0 h 2 min 0 s"));

		// Five days back has no recording: the list empties, the no-data tip is shown and the
		// empty-list image is visible.
		pickDay(cloud, 5);
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return list.getAdapter().getCount() == 0;
			}
		});
		assertEquals(cloud.getString(R.string.no_cloud_data), AppLauncher.latestTip());
		assertEquals(View.VISIBLE, cloud.findViewById(R.id.iv_no_cloud_img).getVisibility());
	}

	@Test
	public void cloudRecordingPlaysAndSeeks() {
		final CloudVideoActivity cloud = openCloudRecordings();
		final ListView list = (ListView) cloud.findViewById(R.id.lv_cloud_video);
		pickDay(cloud, 1);
		waitForYesterdaysRecording(list);
		// Tapping row 0 starts the player for that recording.
		list.performItemClick(null, 0, 0);
		final CloudplayActivity play = Robolectric
				.buildActivity(CloudplayActivity.class, LoginFlowTest.nextScreen(cloud)).setup().get();
		final SeekBar bar = (SeekBar) play.findViewById(R.id.sb_menu_progress);
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				// A length of 0 h 2 min 0 s is 120 seconds, so the bar's maximum reaches 120 once
				// the recording's length is known.
				return PlayVideoTest.renderedFrame(play) != null && bar.getMax() == 120;
			}
		});
		assertEquals(View.VISIBLE, play.findViewById(R.id.ll_menu_progress).getVisibility());
		// setProgress alone does not seek, so the release a user would make is sent straight to a
		// VodSeekBarListener.
		bar.setProgress(60);
		new VodSeekBarListener(play).onStopTrackingTouch(bar);
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				// Both the player's playTime and the bar must reach 60, the middle of the
				// recording.
				return PlayVideoUtil.getInstance().playTime >= 60 && bar.getProgress() >= 60;
			}
		});
	}

	private static BackplayActivity playAlarm(MainActivity main, int position) {
		// Switches to the tab whose tag is the info string. Its alarm list may not exist yet,
		// hence the null check while polling.
		main.tabHost.setCurrentTabByTag(main.getString(R.string.info));
		final MainActivity host = main;
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				ListView alarms = (ListView) host.findViewById(R.id.lv_alarm);
				return alarms != null && alarms.getAdapter().getCount() > 0;
			}
		});
		ListView alarms = (ListView) main.findViewById(R.id.lv_alarm);
		// Clicks the record button on the alarm row at that position, which starts the playback
		// screen.
		alarms.getAdapter().getView(position, null, alarms).findViewById(R.id.list_item_btn_alarm_record).performClick();
		return Robolectric.buildActivity(BackplayActivity.class, LoginFlowTest.nextScreen(main)).setup().get();
	}

	@Test
	public void alarmPlaybackPlaysTheClipOrSaysThereIsNone() {
		// Each alarm playback starts from the main screen after a fresh login.
		MainActivity main = LoginFlowTest.logIn();
		// 09:40:09 at the front door, which recorded from 09:40:00
		final BackplayActivity clip = playAlarm(main, 7);
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return PlayVideoTest.renderedFrame(clip) != null;
			}
		});
		// 10:11:27 at the cash desk, which records nothing
		final BackplayActivity none = playAlarm(main, 6);
		// For a camera with nothing recorded, the error text shows es_not_exist and is made
		// visible.
		final TextView status = (TextView) none.findViewById(R.id.errortext);
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return none.getString(R.string.es_not_exist).equals(status.getText().toString());
			}
		});
		assertEquals(View.VISIBLE, status.getVisibility());
	}
}
