/*
 * Action0 that startListening schedules on an Rx io worker; running it enters
 * controller.receiveLoop for the stored subscriber, which blocks that worker thread until the
 * subscriber unsubscribes or socket setup fails.
 */
package com.telvovia.stbemu.remote;

import rx.Subscriber;

final class ReceiveLoopTask implements rx.functions.Action0 {
    private final RemoteControlListener controller;
    private final Subscriber subscriber;

    private ReceiveLoopTask(RemoteControlListener controller, Subscriber subscriber) {
        this.controller = controller;
        this.subscriber = subscriber;
    }

    public static rx.functions.Action0 create(RemoteControlListener controller, Subscriber subscriber) {
        return new ReceiveLoopTask(controller, subscriber);
    }

    @Override
    public void call() {
        controller.receiveLoop(subscriber);
    }
}
