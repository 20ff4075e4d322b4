package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.events.PlayerEvent;

/**
 * Hands each player event to the owner, which passes it on to subject.
 */
final class StatusEventForwarder implements f.c.b_2 {
    private final AutoPlayer owner;
    private final f.i.a_2 subject;

    private StatusEventForwarder(AutoPlayer owner, f.i.a_2 subject) {
        this.owner = owner;
        this.subject = subject;
    }

    public static f.c.b_2 create(AutoPlayer owner, f.i.a_2 subject) {
        return new StatusEventForwarder(owner, subject);
    }

    @Override
    public void a(Object o) {
        owner.handleStatusEvent(subject, (PlayerEvent) o);
    }
}
