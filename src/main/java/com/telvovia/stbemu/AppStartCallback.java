/*
 * Rx OnSubscribe bound to one App; each subscription calls app.bindAnalyticsEvents, which emits
 * one value and then completes.
 */
package com.telvovia.stbemu;

final class AppStartCallback implements rx.Observable.OnSubscribe {
	private final App app;
	private AppStartCallback(App app) {
		this.app = app;
	}
	public static rx.Observable.OnSubscribe create(App app) {
		return new AppStartCallback(app);
	}
	@Override
	public void call(Object subscriber) {
		app.bindAnalyticsEvents((rx.Subscriber) subscriber);
	}
}
