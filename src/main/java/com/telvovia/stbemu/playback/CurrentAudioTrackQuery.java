package com.telvovia.stbemu.playback;

/**
 * Returns Player.getCurrentAudioTrack().
 */
final class CurrentAudioTrackQuery implements com.a.a.a.c_2 {
    private static final CurrentAudioTrackQuery INSTANCE = new CurrentAudioTrackQuery();

    private CurrentAudioTrackQuery() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((Player) o).getCurrentAudioTrack();
    }
}
