package com.telvovia.stbemu.remote;

import f.j_2;

final class ReceiveLoopTask implements f.c.a_2 {
    private final RemoteControlListener controller;
    private final j_2 subscriber;

    private ReceiveLoopTask(RemoteControlListener controller, j_2 subscriber) {
        this.controller = controller;
        this.subscriber = subscriber;
    }

    public static f.c.a_2 create(RemoteControlListener controller, j_2 subscriber) {
        return new ReceiveLoopTask(controller, subscriber);
    }

    @Override
    public void a() {
        controller.receiveLoop(subscriber);
    }
}
