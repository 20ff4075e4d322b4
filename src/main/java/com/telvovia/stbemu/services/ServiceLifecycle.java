package com.telvovia.stbemu.services;

/**
 * A background service the app starts and stops: start() gives the service's results, and
 * unsubscribing from them stops it.
 */
public interface ServiceLifecycle {

	rx.Observable<String> start();
}
