package com.telvovia.stbemu.remote;

import f.j_2;

final class ServiceSubscriptionAction implements f.c.a_2 {
    private final ControlHandler service;
    private final j_2 subscriber;

    private ServiceSubscriptionAction(ControlHandler service, j_2 subscriber) {
        this.service = service;
        this.subscriber = subscriber;
    }

    public static f.c.a_2 create(ControlHandler service, j_2 subscriber) {
        return new ServiceSubscriptionAction(service, subscriber);
    }

    @Override
    public void a() {
        service.receiveLoop(subscriber);
    }
}
