package com.tg.yj.shop.utils;

/**
 * Logs an uncaught exception, then hands it on to the handler that was in place before the first
 * CrashHandler, so the process ends as it would without one.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static Thread.UncaughtExceptionHandler original;

	public CrashHandler() {
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// An existing CrashHandler is skipped, so original always points past every CrashHandler
		// and a second instance never forwards to another CrashHandler.
		if (!(current instanceof CrashHandler)) {
			original = current;
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		LogUtil.e("CrashHandler", android.util.Log.getStackTraceString(ex));
		// With no earlier handler, the exception is only logged.
		if (original != null) {
			original.uncaughtException(thread, ex);
		}
	}
}
