/*
 * Robolectric tests of the camera screens reached from the logged-in main screen: adding a camera
 * by serial, scanning a QR code into the add form, deleting, renaming and switching a camera's
 * storage. Each test logs in through LoginFlowTest and builds each next screen from the intent the
 * previous one started. names reads the main list's labels, and backToMain hands a finishing
 * screen's intent to the still-live main controller, then waits for the expected labels. The
 * expected lists assume the account starts with Front door, Cash desk and Stockroom in that order.
 */
package com.tg.yj.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tg.yj.shop.AppLauncher;
import com.tg.yj.shop.R;
import com.tg.yj.shop.view.MipcaActivityCapture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class CamerasTest {

	/**
	 * Joins the row labels with ", " in adapter order. Each row is built fresh through getView
	 * with no recycled view. Three cameras give "Front door, Cash desk, Stockroom"; an empty list
	 * gives an empty string.
	 */
	private static String names(MainActivity main) {
		ListAdapter adapter = ((ListView) main.findViewById(R.id.lv_camera_list)).getAdapter();
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, null);
			names.append(names.length() > 0 ? ", " : "")
					.append(((TextView) row.findViewById(R.id.list_item_tv_camera_label)).getText());
		}
		return names.toString();
	}

	/** The screen that asked for the main screen again hands its intent on, as the system does. */
	private static void backToMain(ActivityController<MainActivity> main, android.app.Activity from, final String expected) {
		// The finishing screen must have started the main screen with device=refresh, or the test
		// fails here before anything is delivered.
		Intent again = LoginFlowTest.nextScreen(from);
		assertEquals("refresh", again.getStringExtra("device"));
		final MainActivity activity = main.get();
		// newIntent delivers to the existing MainActivity instead of building a new one, so the
		// activity captured above is the one whose list must change.
		main.newIntent(again);
		// The list changes only after the reply arrives, so the test waits for the exact label
		// string rather than asserting at once.
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return names(activity).equals(expected);
			}
		});
	}

	/**
	 * Follows the manual add path. The title's right button opens the add_device dialog, and its
	 * input choice starts AddDeviceActivity. Three confirms then try an empty serial, a serial the
	 * platform rejects and one it accepts.
	 */
	@Test
	public void addByHandNeedsASerialTheFlatformKnowsAndShowsTheNewCamera() {
		ActivityController<MainActivity> main = LoginFlowTest.logInController();
		main.get().findViewById(R.id.iv_title_right).performClick();
		// Idling the main looper lets the dialog fragment's transaction commit so it can be found
		// by tag.
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment dialog = (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("add_device");
		dialog.getDialog().findViewById(R.id.dialog_input).performClick();
		final AddDeviceActivity add = Robolectric
				.buildActivity(AddDeviceActivity.class, LoginFlowTest.nextScreen(main.get())).setup().get();
		add.findViewById(R.id.confirm_add).performClick();
		// With the serial empty, the hint tip is checked straight away, without a wait.
		assertEquals(add.getString(R.string.addevice_input_series_hint), AppLauncher.latestTip());

		((EditText) add.findViewById(R.id.device_series)).setText("TG999999");
		((EditText) add.findViewById(R.id.device_name)).setText("Back door");
		// The rejection for TG999999 arrives asynchronously, so the error tip is awaited.
		add.findViewById(R.id.confirm_add).performClick();
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return add.getString(R.string.addevice_tip_error).equals(AppLauncher.latestTip());
			}
		});

		((EditText) add.findViewById(R.id.device_series)).setText("TG100004");
		// TG100004 is accepted: the new camera is appended last under the typed name, and the add
		// screen finishes.
		add.findViewById(R.id.confirm_add).performClick();
		backToMain(main, add, "Front door, Cash desk, Stockroom, Back door");
		assertTrue(add.isFinishing());
	}

	/**
	 * Feeds the scanner a built frame and checks that the decoded serial reaches the
	 * input_device_info form and is still there after recreation.
	 */
	@Test
	public void scannedDeviceIdOpensTheFormPrefilled() throws Exception {
		ActivityController<MipcaActivityCapture> controller = Robolectric.buildActivity(MipcaActivityCapture.class).setup();
		MipcaActivityCapture scanner = controller.get();
		SurfaceView preview = (SurfaceView) scanner.findViewById(R.id.preview_view);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
		// Each registered callback gets surfaceCreated by hand, as the system would call it when
		// the preview shows. The scanner's camera is read only after this.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		// The scanner keeps its camera in a private field named camera. Reflection reads it so the
		// frame can match the preview size that camera reports.
		Field field = MipcaActivityCapture.class.getDeclaredField("camera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(scanner);
		Camera.Size size = camera.getParameters().getPreviewSize();
		// The frame is built at the reported preview size so its length fits that size's NV21
		// layout.
		shadowOf(camera).invokePreviewCallback(frameShowing("TG100005", size.width, size.height));
		final MipcaActivityCapture capture = scanner;
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return capture.getSupportFragmentManager().findFragmentByTag("input_device_info") != null;
			}
		});
		DialogFragment form = (DialogFragment) scanner.getSupportFragmentManager().findFragmentByTag("input_device_info");
		assertEquals("TG100005", ((EditText) form.getDialog().findViewById(R.id.serial_num)).getText().toString());

		// the phone turns while the form shows: the system makes the form again
		controller.recreate();
		// After recreate, the form is looked up in the new activity's fragment manager, and the
		// restored dialog must still hold the serial.
		form = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("input_device_info");
		assertEquals("TG100005", ((EditText) form.getDialog().findViewById(R.id.serial_num)).getText().toString());
	}

	/** A camera preview frame (NV21) that shows the QR code of the text. */
	private static byte[] frameShowing(String text, int width, int height) throws Exception {
		// The code is a square on the shorter side. For example, a 640x480 preview gets a 480x480
		// code in the top-left corner.
		int side = Math.min(width, height);
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
		// NV21 stores a full-size luma plane followed by interleaved chroma at quarter size, so
		// 640x480 needs 640*480*3/2 = 460800 bytes.
		byte[] frame = new byte[width * height * 3 / 2];
		// Filling with 128 leaves every chroma byte neutral. All luma bytes are overwritten by the
		// loop below.
		java.util.Arrays.fill(frame, (byte) 128);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Pixels outside the code square come out white (255) and dark modules black (0),
				// which gives the decoder full contrast.
				boolean dark = x < side && y < side && code.get(x, y);
				frame[y * width + x] = (byte) (dark ? 0 : 255);
			}
		}
		return frame;
	}

	/**
	 * Opens a row's settings screen by clicking its label, then builds PhotoSettingActivity from
	 * the intent the main screen started.
	 */
	private static PhotoSettingActivity openSettings(MainActivity main, int position) {
		ListView list = (ListView) main.findViewById(R.id.lv_camera_list);
		list.getAdapter().getView(position, null, list).findViewById(R.id.list_item_tv_camera_label).performClick();
		return Robolectric.buildActivity(PhotoSettingActivity.class, LoginFlowTest.nextScreen(main)).setup().get();
	}

	/**
	 * Deleting row 1 (Cash desk) through its confirm dialog must leave the other two rows in
	 * order.
	 */
	@Test
	public void deleteTakesTheCameraOffTheList() {
		ActivityController<MainActivity> main = LoginFlowTest.logInController();
		PhotoSettingActivity settings = openSettings(main.get(), 1);
		settings.findViewById(R.id.confirm_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_delete_confirm).performClick();
		backToMain(main, settings, "Front door, Stockroom");
	}

	/**
	 * Rename starts from the current name, refuses an empty name with a tip, then saves Entrance
	 * in place of Front door.
	 */
	@Test
	public void renameShowsTheNewName() {
		ActivityController<MainActivity> main = LoginFlowTest.logInController();
		PhotoSettingActivity settings = openSettings(main.get(), 0);
		settings.findViewById(R.id.change_camera_layout).performClick();
		ReNameActivity rename = Robolectric.buildActivity(ReNameActivity.class, LoginFlowTest.nextScreen(settings))
				.setup().get();
		EditText name = (EditText) rename.findViewById(R.id.inpunewname);
		assertEquals("Front door", name.getText().toString());
		// The clear button empties the field, so the first save tries an empty name.
		rename.findViewById(R.id.newnamedelete).performClick();
		rename.findViewById(R.id.tv_inner_title_right).performClick();
		assertEquals(rename.getString(R.string.family_rename_hint), AppLauncher.latestTip());
		name.setText("Entrance");
		rename.findViewById(R.id.tv_inner_title_right).performClick();
		backToMain(main, rename, "Entrance, Cash desk, Stockroom");
	}

	/**
	 * Turns storage on for two cameras. Cash desk starts unchecked and gets the success tip;
	 * Stockroom gets the failure tip.
	 */
	@Test
	public void cameraSwitchReachesOnlineCamerasOnly() {
		MainActivity main = LoginFlowTest.logIn();
		final PhotoSettingActivity cashDesk = openSettings(main, 1);
		CheckBox on = (CheckBox) cashDesk.findViewById(R.id.cbx_camera_storage);
		assertFalse(on.isChecked());
		on.performClick();
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return cashDesk.getString(R.string.set_successfully).equals(AppLauncher.latestTip());
			}
		});
		// Once the tip shows, the flag is read from the settings screen's own cameraInfo.
		assertTrue(cashDesk.cameraInfo.isOpen());

		final PhotoSettingActivity stockroom = openSettings(main, 2);
		((CheckBox) stockroom.findViewById(R.id.cbx_camera_storage)).performClick();
		AppLauncher.waitFor(new AppLauncher.Condition() {
			public boolean holds() {
				return stockroom.getString(R.string.set_failed).equals(AppLauncher.latestTip());
			}
		});
		// Only the tip differs between the two cameras; the local flag reads open in both.
		assertTrue(stockroom.cameraInfo.isOpen());
	}
}
