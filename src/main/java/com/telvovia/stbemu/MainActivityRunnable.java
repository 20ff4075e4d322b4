/*
 * Runnable bound to one MainActivity whose run() calls that activity's runPendingTask; create()
 * builds a new instance on each call.
 */
package com.telvovia.stbemu;

final class MainActivityRunnable implements Runnable {
	private final MainActivity activity;
	private MainActivityRunnable(MainActivity activity) {
		this.activity = activity;
	}
	public static Runnable create(MainActivity activity) {
		return new MainActivityRunnable(activity);
	}
	@Override
	public void run() {
		activity.runPendingTask();
	}
}
