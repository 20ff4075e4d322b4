package com.telvovia.stbemu;

/**
 * Forwards the subscriber to App.emitPlayServicesStatus, which runs the availability check.
 */
final class PlayServicesCheckCallback implements f.e_2.a_2 {
	private final App app;
	private PlayServicesCheckCallback(App app) {
		this.app = app;
	}
	public static f.e_2.a_2 create(App app) {
		return new PlayServicesCheckCallback(app);
	}
	@Override
	public void a(Object subscriber) {
		app.emitPlayServicesStatus((f.j_2) subscriber);
	}
}
