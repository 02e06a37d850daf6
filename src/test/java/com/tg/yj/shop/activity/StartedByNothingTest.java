/*
 * Opens three screens directly, from a built intent or none, and works each through its own
 * listeners. It picks a date in the history popup calendar, deletes a local recording from the
 * video viewer after a confirm dialog, and checks the phone number before a password-reset code is
 * sent.
 */
package com.tg.yj.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.tg.yj.shop.AppLauncher;
import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.KCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Screens that no other screen opens; each still works through its own listeners. */
@RunWith(RobolectricTestRunner.class)
public class StartedByNothingTest {

	@Test
	public void historyCalendarPicksTheTappedDay() {
		// Built with no intent, since no screen starts it.
		HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
		history.dateText.performClick();
		// The date text opens a popup window, found through the application shadow as the latest
		// one shown.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		KCalendar calendar = null;
		ViewGroup content = (ViewGroup) popup.getContentView();
		// Keeps the last KCalendar among the popup content's direct children.
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i) instanceof KCalendar) {
				calendar = (KCalendar) content.getChildAt(i);
			}
		}
		Calendar now = Calendar.getInstance();
		Calendar first = (Calendar) now.clone();
		first.set(Calendar.DAY_OF_MONTH, 1);
		// the 1st of this month, in the first week's row
		int column = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		((LinearLayout) calendar.getChildAt(0)).getChildAt(column).performClick();
		// The expected text is year, month counted from 1 and day, none padded; for March it ends
		// in "-3-1".
		String expected = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-1";
		assertEquals(expected, history.selectedDate);
		assertEquals(expected, history.dateText.getText().toString());
		// Picking a day also closes the popup.
		assertFalse(popup.isShowing());
	}

	@Test
	public void seeVideoDeletesTheRecordingAfterTheConfirm() throws Exception {
		AppLauncher.launch();
		// An empty file in the app's files directory lets the deletion be seen on disk.
		File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "20261213093015123Front door.mp4");
		new FileOutputStream(video).close();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeeVideoActivity.class);
		// The viewer reads its recordings from the "filelist" extra; here it holds just this one
		// path.
		intent.putStringArrayListExtra("filelist", new ArrayList<String>(java.util.Collections.singletonList(video.getPath())));
		SeeVideoActivity see = Robolectric.buildActivity(SeeVideoActivity.class, intent).setup().get();
		// The delete control is the second child of the layout holding the image view.
		View delete = ((LinearLayout) see.imageView.getParent()).getChildAt(1);
		delete.performClick();
		// Nothing is deleted until the dialog's sure button is pressed. After that the file is
		// gone, the static isDelete flag is set and the viewer finishes.
		ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
		assertFalse(video.exists());
		assertTrue(SeeVideoActivity.isDelete);
		assertTrue(see.isFinishing());
	}

	@Test
	public void findPasswordSendsACodeToAValidPhoneOnly() {
		AppLauncher.launch();
		final FindReturnPwdActivity find = Robolectric.buildActivity(FindReturnPwdActivity.class).setup().get();
		find.phoneInput.setText("1");
		// Any text in the phone field shows the clear control.
		find.phoneInput.append("5012345678");
		assertEquals(View.VISIBLE, find.phoneClearView.getVisibility());
		find.phoneInput.setText("");
		// A single digit is too short, so the code button only shows the right_phone toast.
		find.phoneInput.setText("1");
		find.getCodeButton.performClick();
		assertEquals(find.getString(R.string.right_phone), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// Appending the remaining digits makes a full number, and the request then ends in the
		// send_successful tip.
		find.phoneInput.append("3812345678");
		find.getCodeButton.performClick();
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return find.getString(R.string.send_successful).equals(AppLauncher.latestTip());
			}
		});
	}
}
