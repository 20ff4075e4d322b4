package com.telvovia.stbemu.util.logging;

import android.util.Log;

/**
 * The app's one logger: writes to the Android log under the simple name of the class it was made for.
 */
public class Logger {
	private final String tag;

	private Logger(String tag) {
		this.tag = tag;
	}

	public static Logger getLogger(Class<?> cls) {
		return new Logger(cls.getSimpleName());
	}

	public void debug(String message) {
		Log.d(tag, message);
	}

	public void info(String message) {
		Log.i(tag, message);
	}

	public void warn(String message) {
		Log.w(tag, message);
	}

	public void error(String message) {
		Log.e(tag, message);
	}

	public void critical(String message) {
		Log.wtf(tag, message);
	}
}
