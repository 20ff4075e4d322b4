package com.telvovia.stbemu.playback;

/**
 * Hands the throwable to the subject given at creation. Non-Throwable arguments fail the cast.
 */
final class ErrorForwarder implements f.c.b_2 {
    private final f.i.a_2 subject;

    private ErrorForwarder(f.i.a_2 subject) {
        this.subject = subject;
    }

    public static f.c.b_2 create(f.i.a_2 subject1) {
        return new ErrorForwarder(subject1);
    }

    @Override
    public void a(Object throwable) {
        subject.a_((Throwable) throwable);
    }
}
