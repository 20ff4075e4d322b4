/*
 * An RxJava Action1 bound to an AutoPlayer and a target subject. Each value it is called with is
 * cast to PlayerEvent and passed, along with that subject, to the owner's handleStatusEvent(). Any
 * forwarding to the subject is left to that method.
 */
package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.events.PlayerEvent;

/**
 * Hands each player event to the owner, which passes it on to subject.
 */
final class StatusEventForwarder implements rx.functions.Action1 {
    private final AutoPlayer owner;
    /**
     * Raw PublishSubject type; it is handed on untouched as handleStatusEvent's first argument.
     */
    private final rx.subjects.PublishSubject subject;

    private StatusEventForwarder(AutoPlayer owner, rx.subjects.PublishSubject subject) {
        this.owner = owner;
        this.subject = subject;
    }

    public static rx.functions.Action1 create(AutoPlayer owner, rx.subjects.PublishSubject subject) {
        return new StatusEventForwarder(owner, subject);
    }

    @Override
    public void call(Object o) {
        owner.handleStatusEvent(subject, (PlayerEvent) o);
    }
}
