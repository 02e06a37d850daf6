/*
 * Covers the timed snapshot tasks of the first camera in the list. openTasks goes from login
 * through the camera's settings to the task list and waits until the list holds the expected
 * number of rows. The add and edit screens are started for a result; saveAndReturn checks the save
 * and hands its result back to the list, which then reloads. Rows are read from views the adapter
 * builds, so no layout is needed. Each test starts from an account with one task.
 */
package com.tg.yj.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tg.yj.shop.AppLauncher;
import com.tg.yj.shop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SnapshotTasksTest {

	/** The front door's settings, then its timed snapshots, with the platform's list shown. */
	private static ShopAroundSettingActivity openTasks(final int expected) {
		MainActivity main = LoginFlowTest.logIn();
		ListView cameras = (ListView) main.findViewById(R.id.lv_camera_list);
		// Tapping the label of row 0 opens that camera's photo settings.
		cameras.getAdapter().getView(0, null, cameras).findViewById(R.id.list_item_tv_camera_label).performClick();
		PhotoSettingActivity settings = Robolectric
				.buildActivity(PhotoSettingActivity.class, LoginFlowTest.nextScreen(main)).setup().get();
		settings.findViewById(R.id.btn_shop_around_setting).performClick();
		final ShopAroundSettingActivity tasks = Robolectric
				.buildActivity(ShopAroundSettingActivity.class, LoginFlowTest.nextScreen(settings)).setup().get();
		// Returns only once the list holds exactly that many rows, so callers can read rows at
		// once.
		waitForRows(tasks, expected);
		return tasks;
	}

	private static void waitForRows(final ShopAroundSettingActivity tasks, final int expected) {
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return ((ListView) tasks.findViewById(R.id.lv_snapshot_task)).getAdapter().getCount() == expected;
			}
		});
	}

	private static String row(ShopAroundSettingActivity tasks, int position, int viewId) {
		ListView list = (ListView) tasks.findViewById(R.id.lv_snapshot_task);
		// Builds the row view from the adapter and reads the text of one of its views.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(viewId)).getText().toString();
	}

	/** Saves the task screen and hands its result back to the list, as the system does. */
	private static void saveAndReturn(ShopAroundSettingActivity tasks, final SnapshotTaskActivity edit, final int tip) {
		// The operation button saves the task; the screen finishes only after the save has been
		// answered.
		edit.findViewById(R.id.btn_snapshot_task_operation).performClick();
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return edit.isFinishing();
			}
		});
		// The tip tells an add (add_success) from an edit (modify_success).
		assertEquals(edit.getString(tip), AppLauncher.latestTip());
		ShadowActivity shadow = shadowOf(edit);
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		// The edit screen's own intent serves as the request intent; receiving the result makes
		// the list reload.
		shadowOf(tasks).receiveResult(edit.getIntent(), Activity.RESULT_OK, shadow.getResultIntent());
	}

	private static SnapshotTaskActivity openTaskScreen(ShopAroundSettingActivity tasks) {
		// Each call takes one started-for-result intent, so it must follow the click that started
		// the screen.
		Intent intent = shadowOf(tasks).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(SnapshotTaskActivity.class, intent).setup().get();
	}

	@Test
	public void addedTaskIsListedWithItsTimeAndDays() {
		ShopAroundSettingActivity tasks = openTasks(1);
		// The account's one existing task is named "Opening".
		assertEquals("Opening", row(tasks, 0, R.id.list_item_tv_snapshot_task_name));
		// The title's right icon opens an empty task screen for adding.
		tasks.findViewById(R.id.iv_inner_title_right).performClick();
		SnapshotTaskActivity add = openTaskScreen(tasks);
		((EditText) add.findViewById(R.id.et_task_name)).setText("Closing");
		// Sets the wheels to 21, 0 and 0, which the list shows as "21:00:00".
		add.hourWheel.setCurrentItem(21);
		add.minuteWheel.setCurrentItem(0);
		add.secondWheel.setCurrentItem(0);
		saveAndReturn(tasks, add, R.string.add_success);
		waitForRows(tasks, 2);
		assertEquals("Closing", row(tasks, 1, R.id.list_item_tv_snapshot_task_name));
		assertEquals("21:00:00", row(tasks, 1, R.id.list_item_tv_snapshot_task_time));
		// No day was touched, so the new task keeps its default of every day.
		assertEquals(tasks.getString(R.string.every_day), row(tasks, 1, R.id.list_item_tv_snapshot_task_repeat));
	}

	@Test
	public void editingShowsTheTasksDaysAndSavesTheChange() {
		ShopAroundSettingActivity tasks = openTasks(1);
		ListView list = (ListView) tasks.findViewById(R.id.lv_snapshot_task);
		list.performItemClick(null, 0, 0);
		SnapshotTaskActivity edit = openTaskScreen(tasks);
		// Index 0 to 6 of selectedDays; the existing task repeats on days 1 to 5 only.
		boolean[] weekdays = { false, true, true, true, true, true, false };
		for (int day = 0; day < 7; day++) {
			assertEquals("day " + day, weekdays[day], edit.selectedDays[day]);
		}
		ListView days = (ListView) edit.findViewById(R.id.lv_repeat_type);
		// Each click flips that day, which the no-day test also relies on. Day 1 goes off and day
		// 6 comes on, leaving days 2 to 6.
		days.performItemClick(null, 1, 1);
		days.performItemClick(null, 6, 6);
		saveAndReturn(tasks, edit, R.string.modify_success);
		final ShopAroundSettingActivity screen = tasks;
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				// The list reloads after the result, so the wait holds until the new days appear
				// at the end of the repeat text.
				return row(screen, 0, R.id.list_item_tv_snapshot_task_repeat).endsWith("二,三,四,五,六");
			}
		});
		assertTrue(row(tasks, 0, R.id.list_item_tv_snapshot_task_repeat).startsWith(tasks.getString(R.string.every_week)));
	}

	@Test
	public void longPressDeletesTheTask() {
		ShopAroundSettingActivity tasks = openTasks(1);
		ListView list = (ListView) tasks.findViewById(R.id.lv_snapshot_task);
		// Calls the long-click listener directly with no row view; only the position matters here.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_delete_confirm).performClick();
		waitForRows(tasks, 0);
		// With the only task gone, the list shows the no_snapshot_task tip.
		assertEquals(tasks.getString(R.string.no_snapshot_task), AppLauncher.latestTip());
	}

	@Test
	public void savingWithNoDayKeepsTheTaskNotOpen() {
		ShopAroundSettingActivity tasks = openTasks(1);
		tasks.findViewById(R.id.iv_inner_title_right).performClick();
		SnapshotTaskActivity add = openTaskScreen(tasks);
		ListView days = (ListView) add.findViewById(R.id.lv_repeat_type);
		// Clears every day that starts out selected by clicking it, so the task is saved with
		// none.
		for (int day = 0; day < 7; day++) {
			if (add.selectedDays[day]) {
				days.performItemClick(null, day, day);
			}
		}
		saveAndReturn(tasks, add, R.string.add_success);
		waitForRows(tasks, 2);
		// The task is still added, but its repeat text reads not_open.
		assertEquals(tasks.getString(R.string.not_open), row(tasks, 1, R.id.list_item_tv_snapshot_task_repeat));
	}
}
