/*
 * Binds a consumer to one AutoPlayer. Each object it receives is cast to Player and handed to that
 * owner's releasePlayer().
 */
package com.telvovia.stbemu.playback;

/**
 * Hands the player to its owner's releasePlayer().
 */
final class ReleasePlayerAction implements com.annimon.stream.function.Consumer {
    /**
     * Fixed at creation, so create() builds a new instance per owner instead of sharing a
     * singleton.
     */
    private final AutoPlayer owner;

    private ReleasePlayerAction(AutoPlayer owner) {
        this.owner = owner;
    }

    public static com.annimon.stream.function.Consumer create(AutoPlayer owner) {
        return new ReleasePlayerAction(owner);
    }

    @Override
    public void accept(Object o) {
        owner.releasePlayer((Player) o);
    }
}
