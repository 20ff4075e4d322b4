/*
 * Stateless singleton Rx action that casts each emitted value to Boolean and logs it through
 * App.logPlayServicesResult.
 */
package com.telvovia.stbemu;

final class PlayServicesResultCallback implements rx.functions.Action1 {
	private static final PlayServicesResultCallback INSTANCE = new PlayServicesResultCallback();
	private PlayServicesResultCallback() {}
	public static rx.functions.Action1 getInstance() { return INSTANCE; }
	@Override
	public void call(Object that) {
		App.logPlayServicesResult((Boolean) that);
	}
}
