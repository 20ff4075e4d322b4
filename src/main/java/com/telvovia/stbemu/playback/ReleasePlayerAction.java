package com.telvovia.stbemu.playback;

/**
 * Hands the player to its owner's releasePlayer().
 */
final class ReleasePlayerAction implements com.a.a.a.b_2 {
    private final AutoPlayer owner;

    private ReleasePlayerAction(AutoPlayer owner) {
        this.owner = owner;
    }

    public static com.a.a.a.b_2 create(AutoPlayer owner) {
        return new ReleasePlayerAction(owner);
    }

    @Override
    public void a(Object o) {
        owner.releasePlayer((Player) o);
    }
}
