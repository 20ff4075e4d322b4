package com.telvovia.stbemu.playback;

/**
 * Holds the subject given at creation. a() takes no value and only calls j_() on that subject.
 */
final class CompletionForwarder implements f.c.a_2 {
    private final f.i.a_2 subject;

    private CompletionForwarder(f.i.a_2 subject) {
        this.subject = subject;
    }

    public static f.c.a_2 create(f.i.a_2 subject1) {
        return new CompletionForwarder(subject1);
    }


    @Override
    public void a() {
        subject.j_();
    }
}
