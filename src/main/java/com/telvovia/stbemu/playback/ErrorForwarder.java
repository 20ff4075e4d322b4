/*
 * Relays an error to the subject given at creation, casting the received object to Throwable.
 * AutoPlayer uses it for errors from the wrapped player's status stream.
 */
package com.telvovia.stbemu.playback;

final class ErrorForwarder implements rx.functions.Action1 {
    private final rx.subjects.PublishSubject subject;

    private ErrorForwarder(rx.subjects.PublishSubject subject) {
        this.subject = subject;
    }

    public static rx.functions.Action1 create(rx.subjects.PublishSubject subject) {
        return new ErrorForwarder(subject);
    }

    @Override
    public void call(Object throwable) {
        subject.onError((Throwable) throwable);
    }
}
