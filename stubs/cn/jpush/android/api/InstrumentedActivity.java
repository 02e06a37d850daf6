package cn.jpush.android.api;

import android.app.Activity;

/**
 * Stand-in for the push service's InstrumentedActivity: the service cannot be had here, so this is
 * a plain Activity.
 */
public class InstrumentedActivity extends Activity {
}
