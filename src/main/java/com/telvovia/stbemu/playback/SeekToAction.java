/*
 * Fixes a seek position at creation. For each Player it receives, it calls the static
 * AutoPlayer.seekPlayer() with that same position and the player.
 */
package com.telvovia.stbemu.playback;

/**
 * Carries the seek position to AutoPlayer.seekPlayer().
 */
final class SeekToAction implements com.annimon.stream.function.Consumer {
    private final long position;

    private SeekToAction(long position) {
        this.position = position;
    }

    public static com.annimon.stream.function.Consumer create(long position) {
        return new SeekToAction(position);
    }

    @Override
    public void accept(Object o) {
        AutoPlayer.seekPlayer(position, (Player) o);
    }
}
