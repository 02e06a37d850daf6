/*
 * Checks the alarm list on the main screen's info tab after LoginFlowTest.logIn. It covers the
 * first page and the next, a day's search through AlarmQueryActivity and its wheel pickers,
 * deleting checked alarms from the popup edit bar, and opening a push notification. The platform
 * answers from its own thread, so each step that waits on it goes through AppLauncher.waitFor.
 * Rows are read by building them from the list's adapter.
 */
package com.tg.yj.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Calendar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.tg.yj.shop.AppLauncher;
import com.tg.yj.shop.R;
import com.tg.yj.shop.view.wheelview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {

	private static ListView openInfoTab(final MainActivity main) {
		// The info tab's fragment and its alarms arrive later, so the test waits until the list
		// exists and holds rows.
		main.tabHost.setCurrentTabByTag(main.getString(R.string.info));
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				ListView list = (ListView) main.findViewById(R.id.lv_alarm);
				return list != null && list.getAdapter().getCount() > 0;
			}
		});
		return (ListView) main.findViewById(R.id.lv_alarm);
	}

	private static String title(ListView list, int position) {
		// Builds the row afresh without a recycled view, so rows that are off screen can be read
		// too.
		View row = list.getAdapter().getView(position, null, list);
		// Drops the first 11 characters of the time text, leaving the part compared against values
		// such as 16:55:20.
		return ((TextView) row.findViewById(R.id.list_item_tv_alarm_title)).getText() + " "
				+ ((TextView) row.findViewById(R.id.list_item_tv_alarm_time)).getText().toString().substring(11);
	}

	@Test
	public void infoTabListsTodaysAlarmsAndLoadsTheNextPage() {
		MainActivity main = LoginFlowTest.logIn();
		final ListView list = openInfoTab(main);
		assertEquals(10, list.getAdapter().getCount());
		assertEquals("Motion at Stockroom 16:55:20", title(list, 0));
		View newest = list.getAdapter().getView(0, null, list);
		// Unread alarms show the icon and read ones hide it: row 0 is unread, row 2 is read.
		assertEquals(View.VISIBLE, newest.findViewById(R.id.list_item_iv_alarm_is_read).getVisibility());
		View read = list.getAdapter().getView(2, null, list);
		assertEquals(View.GONE, read.findViewById(R.id.list_item_iv_alarm_is_read).getVisibility());

		InfoFragment info = (InfoFragment) main.getSupportFragmentManager().findFragmentByTag(main.tabTitles[1]);
		// Pulling past the footer loads the next, older page: 10 rows plus 2.
		info.onFooterRefresh(info.pullToRefreshView);
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return list.getAdapter().getCount() == 12;
			}
		});
		// isLoadMore is cleared once the page is in.
		assertFalse(info.isLoadMore);
		// the older page goes below the first
		assertEquals("Motion at Stockroom 16:55:20", title(list, 0));
	}

	/** Moves the picker's day wheel back, as a user scrolls it, and confirms. */
	static void pickDaysBack(AlarmQueryActivity query, int buttonId, int daysBack, int hour, int minute) {
		query.findViewById(buttonId).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		// Subtracting from today lets Calendar roll the month and year: one day back from the
		// first of a month is the last day of the month before.
		Calendar day = Calendar.getInstance();
		// The wheels are set by index: the year counted from 2000, Calendar's zero-based month as
		// is, the day of month minus 1, and the hour and minute as is.
		day.add(Calendar.DAY_OF_MONTH, -daysBack);
		((WheelView) picker.findViewById(R.id.wv_year)).setCurrentItem(day.get(Calendar.YEAR) - 2000);
		((WheelView) picker.findViewById(R.id.wv_month)).setCurrentItem(day.get(Calendar.MONTH));
		((WheelView) picker.findViewById(R.id.wv_day)).setCurrentItem(day.get(Calendar.DAY_OF_MONTH) - 1);
		((WheelView) picker.findViewById(R.id.wv_hour)).setCurrentItem(hour);
		((WheelView) picker.findViewById(R.id.wv_minute)).setCurrentItem(minute);
		picker.findViewById(R.id.btn_dialog_set_time_confirm).performClick();
		// Idles so the work posted by the confirm has run before the next step.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlarmQueryActivity openSearch(MainActivity main) {
		main.findViewById(R.id.iv_title_right).performClick();
		Intent search = shadowOf(main).getNextStartedActivityForResult().intent;
		// The search screen is started for a result, with 1 also passed as its requestCode extra.
		assertEquals(1, search.getIntExtra("requestCode", 0));
		return Robolectric.buildActivity(AlarmQueryActivity.class, search).setup().get();
	}

	/** Searches the day so many days back and hands the result to the main screen. */
	private static void search(MainActivity main, int daysBack) {
		final AlarmQueryActivity query = openSearch(main);
		// Searches the whole day, 00:00 to 23:59 of the same date.
		pickDaysBack(query, R.id.btn_alarm_query_start_time, daysBack, 0, 0);
		pickDaysBack(query, R.id.btn_alarm_query_end_time, daysBack, 23, 59);
		query.findViewById(R.id.ll_alarm_query).performClick();
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return query.isFinishing();
			}
		});
		assertEquals(Activity.RESULT_OK, shadowOf(query).getResultCode());
		// The result goes back to the main screen by hand, and the main screen shows the found
		// alarms in the same list.
		shadowOf(main).receiveResult(query.getIntent(), Activity.RESULT_OK, shadowOf(query).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void searchShowsTheRangesAlarmsOrNone() {
		MainActivity main = LoginFlowTest.logIn();
		ListView list = openInfoTab(main);
		search(main, 1);
		// Yesterday holds two alarms, newest first; ten days back holds none, so the empty layout
		// is shown.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Motion at Cash desk 22:10:05", title(list, 0));
		assertEquals("Motion at Front door 21:30:00", title(list, 1));
		search(main, 10);
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, main.findViewById(R.id.ll_no_alarm).getVisibility());
	}

	@Test
	public void searchNeedsBothTimesWithTheStartFirst() {
		MainActivity main = LoginFlowTest.logIn();
		openInfoTab(main);
		AlarmQueryActivity query = openSearch(main);
		query.findViewById(R.id.ll_alarm_query).performClick();
		// Searching without times is refused with a tip.
		assertEquals(query.getString(R.string.tip_select_period), AppLauncher.latestTip());
		// The end is set two days back at noon, then the start one day back at noon, so the start
		// is later than the end; the start is refused and stays empty.
		pickDaysBack(query, R.id.btn_alarm_query_end_time, 2, 12, 0);
		pickDaysBack(query, R.id.btn_alarm_query_start_time, 1, 12, 0);
		// This message is read as the toast's plain text, not through the tip's text view as
		// latestTip reads it.
		assertEquals(query.getString(R.string.start_less_end), ShadowToast.getTextOfLatestToast());
		assertTrue(query.startTime.isEmpty());
	}

	@Test
	public void checkedAlarmsAreDeletedFromTheEditBar() {
		MainActivity main = LoginFlowTest.logIn();
		final ListView list = openInfoTab(main);
		// the login's and the tab's alarm queries are both answered (100 ms each) before the delete
		final long answered = System.currentTimeMillis() + 300;
		// Also waits until two rows are laid out, because the check boxes are clicked on the
		// list's own child views.
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return list.getChildCount() > 1 && System.currentTimeMillis() > answered;
			}
		});
		list.getChildAt(0).findViewById(R.id.list_item_cb_alarm_check).performClick();
		list.getChildAt(1).findViewById(R.id.list_item_cb_alarm_check).performClick();
		// Checking a row shows the edit-bar popup, the latest one the application recorded.
		PopupWindow bottom = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(bottom.isShowing());
		bottom.getContentView().findViewById(R.id.pop_bottom_tv_delete).performClick();
		// Deleting the first two rows leaves 8 and moves the former third row to the top.
		assertEquals(8, list.getAdapter().getCount());
		assertEquals("Motion at Cash desk 14:45:03", title(list, 0));
	}

	@Test
	public void openedPushNotificationBringsTheMainScreenToTodaysAlarms() {
		ActivityController<MainActivity> controller = LoginFlowTest.logInController();
		// the screen comes back from other apps and still takes each alarm once
		controller.pause().resume();
		// Counts the receivers registered for ALARM_NOTIFY_ACTION after the pause and resume; a
		// second registration would make it 2.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication())
				.getReceiversForIntent(new Intent(MainActivity.ALARM_NOTIFY_ACTION)).size());
		// Broadcasting an opened notification with an alert text makes the app start an
		// ALARM_NOTIFY_ACTION intent, which is read from the application's recorded starts.
		Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_ALERT, "Motion");
		RuntimeEnvironment.getApplication().sendBroadcast(opened);
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.ALARM_NOTIFY_ACTION, started.getAction());
		// MainActivity is singleTask: the system hands the intent to the running screen
		controller.newIntent(started);
		final MainActivity main = controller.get();
		// Delivering the intent switches the running screen to the info tab, which then loads its
		// first page of 10.
		assertEquals(main.getString(R.string.info), main.tabHost.getCurrentTabTag());
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				ListView list = (ListView) main.findViewById(R.id.lv_alarm);
				return list != null && list.getAdapter().getCount() == 10;
			}
		});
	}
}
