package com.telvovia.stbemu;

/**
 * Stateless shared callback that logs the Play Services check result. Items must be Boolean.
 */
final class PlayServicesResultCallback implements f.c.b_2 {
	private static final PlayServicesResultCallback INSTANCE = new PlayServicesResultCallback();
	private PlayServicesResultCallback() {}
	public static f.c.b_2 getInstance() { return INSTANCE; }
	@Override
	public void a(Object that) {
		App.logPlayServicesResult((Boolean) that);
	}
}
