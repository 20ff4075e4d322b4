package com.telvovia.stbemu;

import java.io.File;

/**
 * Stateless shared function that maps a File to its absolute path, for App.initCacheDir.
 */
final class AbsolutePathFunction implements com.annimon.stream.function.Function {
	private static final AbsolutePathFunction INSTANCE = new AbsolutePathFunction();
	private AbsolutePathFunction() {}
	public static com.annimon.stream.function.Function getInstance() { return INSTANCE; }
	@Override
	public Object apply(Object that) {
		return ((File) that).getAbsolutePath();
	}
}
