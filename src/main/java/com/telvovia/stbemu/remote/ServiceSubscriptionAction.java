/*
 * Action0 that pairs one ControlHandler with one subscriber and, when run, calls the handler's
 * receiveLoop with that subscriber, in the form an Rx worker accepts, as startListening does with
 * ReceiveLoopTask.
 */
package com.telvovia.stbemu.remote;

import rx.Subscriber;

final class ServiceSubscriptionAction implements rx.functions.Action0 {
    private final ControlHandler service;
    private final Subscriber subscriber;

    private ServiceSubscriptionAction(ControlHandler service, Subscriber subscriber) {
        this.service = service;
        this.subscriber = subscriber;
    }

    public static rx.functions.Action0 create(ControlHandler service, Subscriber subscriber) {
        return new ServiceSubscriptionAction(service, subscriber);
    }

    @Override
    public void call() {
        service.receiveLoop(subscriber);
    }
}
