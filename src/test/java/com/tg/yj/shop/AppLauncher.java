package com.tg.yj.shop;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tg.yj.shop.service.MsgService;
import com.tongguan.yuanjian.family.Utils.TGClientSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a phone would: Robolectric creates the application and the manifest's
 * launcher activity. The visible screen is printed and saved as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	/** A phone has an ANDROID_ID; the login uses it as the terminal id. */
	public static void giveDeviceId() {
		Context context = RuntimeEnvironment.getApplication();
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b3d4e6f");
	}

	/**
	 * The system runs the app's service and hands its binder to the screens that bind it;
	 * Robolectric leaves that to its host. As on a phone, unbinding does not call onServiceDisconnected.
	 */
	public static void runMessageService() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(app, MsgService.class);
		MsgService service = Robolectric.buildService(MsgService.class, intent).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MsgService.class),
				service.onBind(intent));
		shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
	}

	/**
	 * Tests share one JVM, so the platform stand-in is set back to its seed data: every test meets
	 * the same platform.
	 */
	public static void seedPlatform() {
		try {
			// A missing field fails the run at once rather than leaving old state behind.
			Field instance = TGClientSDK.class.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static Activity launch() {
		// Done before the activity is built, as setup() runs its create, start and resume in one
		// go.
		seedPlatform();
		giveDeviceId();
		runMessageService();
		Context context = RuntimeEnvironment.getApplication();
		// Null when the manifest has no launcher activity; the launch then fails at getComponent.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			// Focus is given as on a phone; idling then runs what the screen posted while
			// starting.
			Activity activity = Robolectric.buildActivity(launcher, intent).setup().windowFocusChanged(true).get();
			shadowOf(Looper.getMainLooper()).idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public interface Condition {
		boolean holds();
	}

	/** Runs the main looper until the condition holds; the platform answers from its own thread. */
	public static void waitFor(Condition condition) {
		// Wall-clock limit of 15 s, since the other thread runs in real time, not looper time.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Moves the paused looper's clock on so posted and delayed work runs; the sleep gives
			// the other thread real time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.holds()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Fills the login screen as a user would (server field after three logo taps), taps log in and
	 * confirms the not-on-Wi-Fi question.
	 */
	public static void tapLogin(Activity login, String user, String password) {
		for (int i = 0; i < 3; i++) {
			login.findViewById(R.id.yuan_jian_logo_img).performClick();
		}
		((EditText) login.findViewById(R.id.et_login_ipaddress)).setText("127.0.0.1");
		((EditText) login.findViewById(R.id.et_login_account)).setText(user);
		((EditText) login.findViewById(R.id.et_login_password)).setText(password);
		login.findViewById(R.id.btn_login_logbutton).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
	}

	/** The text of the latest tip the app showed. */
	public static String latestTip() {
		Toast toast = ShadowToast.getLatestToast();
		// Null when no tip has been shown; the text sits in the tip's own view.
		return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast_text)).getText().toString();
	}

	public static void printScreen(Activity activity) throws Exception {
		// Layout and drawing wait for the next frame.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		View root = activity.getWindow().getDecorView();
		// Measured and laid out again at the current size, so the print and the picture follow the
		// latest changes.
		root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
		root.layout(0, 0, root.getWidth(), root.getHeight());
		print(activity, root, "");
		// A root of zero width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screen.png");
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("saved " + file.getAbsolutePath());
	}

	private static void print(Activity activity, View view, String indent) {
		// Views that are not VISIBLE are skipped along with all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String id = "";
		// NO_ID is -1, so views without an id skip the lookup; an id the resources cannot name
		// prints as its number.
		if (view.getId() > 0) {
			try {
				id = activity.getResources().getResourceEntryName(view.getId());
			} catch (RuntimeException e) {
				id = String.valueOf(view.getId());
			}
		}
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		// A view with neither id nor text is not printed, but its children still are, one level
		// deeper.
		if (!id.isEmpty() || !text.isEmpty()) {
			System.out.println(indent + id + " " + view.getClass().getSimpleName() + text);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(activity, group.getChildAt(i), indent + "  ");
			}
		}
	}

	@Test
	public void start() throws Exception {
		printScreen(launch());
	}
}
