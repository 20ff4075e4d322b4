package com.telvovia.stbemu;

import java.io.File;

/**
 * Stateless shared function that maps a File to its absolute path, for App.initCacheDir.
 */
final class AbsolutePathFunction implements com.a.a.a.c_2 {
	private static final AbsolutePathFunction INSTANCE = new AbsolutePathFunction();
	private AbsolutePathFunction() {}
	public static com.a.a.a.c_2 getInstance() { return INSTANCE; }
	@Override
	public Object a(Object that) {
		return ((File) that).getAbsolutePath();
	}
}
