/*
 * A stateless singleton function that passes an optional Player to the static
 * AutoPlayer.playerAudioTracks and returns what that yields; a non-Player argument fails at the
 * cast.
 */
package com.telvovia.stbemu.playback;

/**
 * Returns the player's audio tracks through AutoPlayer.playerAudioTracks().
 */
final class AudioTracksQuery implements com.annimon.stream.function.Function {
    private static final AudioTracksQuery INSTANCE = new AudioTracksQuery();

    private AudioTracksQuery() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return AutoPlayer.playerAudioTracks((Player) o);
    }
}
