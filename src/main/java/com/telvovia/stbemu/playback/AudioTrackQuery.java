package com.telvovia.stbemu.playback;

/**
 * Returns Player.getAudioTrack() boxed as an Integer.
 */
final class AudioTrackQuery implements com.a.a.a.c_2 {
    private static final AudioTrackQuery INSTANCE = new AudioTrackQuery();

    private AudioTrackQuery() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((Player) o).getAudioTrack();
    }
}
