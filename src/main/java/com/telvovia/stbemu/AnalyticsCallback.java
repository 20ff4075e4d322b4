/*
 * Stateless singleton Rx action that casts each emitted value to com.b.a.b_2 and hands it to
 * App.onEventReceived.
 */
package com.telvovia.stbemu;

final class AnalyticsCallback implements rx.functions.Action1 {
	private static final AnalyticsCallback INSTANCE = new AnalyticsCallback();
	private AnalyticsCallback() {}
	public static rx.functions.Action1 getInstance() { return INSTANCE; }
	@Override
	public void call(Object that) {
		App.onEventReceived((com.b.a.b_2) that);
	}
}
