package com.telvovia.stbemu;

/**
 * Forwards the subscriber to App.bindAnalyticsEvents. Any other argument type fails the cast.
 */
final class AppStartCallback implements f.e_2.a_2 {
	private final App app;
	private AppStartCallback(App app) {
		this.app = app;
	}
	public static f.e_2.a_2 create(App app) {
		return new AppStartCallback(app);
	}
	@Override
	public void a(Object subscriber) {
		app.bindAnalyticsEvents((f.j_2) subscriber);
	}
}
