package com.telvovia.stbemu.playback;

/**
 * Carries the seek position to AutoPlayer.seekPlayer().
 */
final class SeekToAction implements com.a.a.a.b_2 {
    private final long position;

    private SeekToAction(long position) {
        this.position = position;
    }

    public static com.a.a.a.b_2 create(long position) {
        return new SeekToAction(position);
    }

    @Override
    public void a(Object o) {
        AutoPlayer.seekPlayer(position, (Player) o);
    }
}
