package com.tg.yj.shop.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The app's page in the phone's app market.
 */
public class GetUri {

	/**
	 * Points at this app's own package. NEW_TASK lets a context that is not an activity start it.
	 */
	public static Intent getIntent(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	/** True when no app on the phone can open the intent. */
	public static boolean judge(Context context, Intent intent) {
		return context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
	}
}
