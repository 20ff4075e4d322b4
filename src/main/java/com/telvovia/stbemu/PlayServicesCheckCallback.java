/*
 * Rx OnSubscribe bound to one App; each subscription calls app.emitPlayServicesStatus, which emits
 * one Boolean and then completes.
 */
package com.telvovia.stbemu;

final class PlayServicesCheckCallback implements rx.Observable.OnSubscribe {
	private final App app;
	private PlayServicesCheckCallback(App app) {
		this.app = app;
	}
	public static rx.Observable.OnSubscribe create(App app) {
		return new PlayServicesCheckCallback(app);
	}
	@Override
	public void call(Object subscriber) {
		app.emitPlayServicesStatus((rx.Subscriber) subscriber);
	}
}
