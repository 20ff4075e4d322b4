package com.telvovia.stbemu;

/**
 * Stateless shared callback that passes each item to App.onEventReceived.
 */
final class AnalyticsCallback implements f.c.b_2 {
	private static final AnalyticsCallback INSTANCE = new AnalyticsCallback();
	private AnalyticsCallback() {}
	public static f.c.b_2 getInstance() { return INSTANCE; }
	@Override
	public void a(Object that) {
		App.onEventReceived((com.b.a.b_2) that);
	}
}
