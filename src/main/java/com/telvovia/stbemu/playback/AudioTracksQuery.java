package com.telvovia.stbemu.playback;

/**
 * Returns the player's audio tracks through AutoPlayer.playerAudioTracks().
 */
final class AudioTracksQuery implements com.a.a.a.c_2 {
    private static final AudioTracksQuery INSTANCE = new AudioTracksQuery();

    private AudioTracksQuery() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return AutoPlayer.playerAudioTracks((Player) o);
    }
}
