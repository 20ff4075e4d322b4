package com.telvovia.stbemu.remote;

/**
 * Cleanup action that leaves the multicast group and closes the handler's socket.
 */
final class UnsubscribeAction implements f.c.a_2 {
  private final ControlHandler handler;

  private UnsubscribeAction(ControlHandler handler) {
    this.handler = handler;
  }

  public static f.c.a_2 create(ControlHandler handler) {
    return new UnsubscribeAction(handler);
  }

  @Override
  public void a() {
    this.handler.unsubscribe();
  }

}
