package com.telvovia.stbemu.remote;

import f.j_2;

/**
 * Subscription action that starts the handler listening on the given subscriber.
 */
final class ListenAction implements f.e_2.a_2 {
  private final ControlHandler handler;

  private ListenAction(ControlHandler handler) {
    this.handler = handler;
  }

  public static f.e_2.a_2 create(ControlHandler handler) {
    return new ListenAction(handler);
  }

  @Override
  public void a(Object subscriber) {
    this.handler.listen(((j_2) subscriber));
  }

}
