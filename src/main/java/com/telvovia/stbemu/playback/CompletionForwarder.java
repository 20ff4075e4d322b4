package com.telvovia.stbemu.playback;

/**
 * Holds the subject given at creation. call() takes no value and only calls onCompleted() on that subject.
 */
final class CompletionForwarder implements rx.functions.Action0 {
    private final rx.subjects.PublishSubject subject;

    private CompletionForwarder(rx.subjects.PublishSubject subject) {
        this.subject = subject;
    }

    public static rx.functions.Action0 create(rx.subjects.PublishSubject subject) {
        return new CompletionForwarder(subject);
    }


    @Override
    public void call() {
        subject.onCompleted();
    }
}
