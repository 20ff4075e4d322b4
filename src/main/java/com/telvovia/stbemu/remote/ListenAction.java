/*
 * OnSubscribe adapter: each subscription to the Observable from ControlHandler.start() calls that
 * handler's listen() with the subscriber.
 */
package com.telvovia.stbemu.remote;

import rx.Subscriber;

final class ListenAction implements rx.Observable.OnSubscribe {
  private final ControlHandler handler;

  private ListenAction(ControlHandler handler) {
    this.handler = handler;
  }

  public static rx.Observable.OnSubscribe create(ControlHandler handler) {
    return new ListenAction(handler);
  }

  @Override
  public void call(Object subscriber) {
    // The raw cast relies on RxJava passing a Subscriber here.
    this.handler.listen(((Subscriber) subscriber));
  }

}
