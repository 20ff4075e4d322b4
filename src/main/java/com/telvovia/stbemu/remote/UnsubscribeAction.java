/*
 * Action0 run when a ControlHandler's Observable is unsubscribed; it calls the handler's
 * unsubscribe() to leave the multicast group and close the socket.
 */
package com.telvovia.stbemu.remote;

final class UnsubscribeAction implements rx.functions.Action0 {
  private final ControlHandler handler;

  private UnsubscribeAction(ControlHandler handler) {
    this.handler = handler;
  }

  public static rx.functions.Action0 create(ControlHandler handler) {
    return new UnsubscribeAction(handler);
  }

  @Override
  public void call() {
    // Closing the socket also makes a receive() that is blocked in the loop throw, so the loop can
    // notice the unsubscription.
    this.handler.unsubscribe();
  }

}
