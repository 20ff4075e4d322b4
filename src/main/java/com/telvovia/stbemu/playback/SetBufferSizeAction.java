/*
 * Holds one buffer size chosen at creation. Each Player it receives goes, with that size, to the
 * static AutoPlayer.setPlayerBufferSize().
 */
package com.telvovia.stbemu.playback;

/**
 * Carries the buffer size to AutoPlayer.setPlayerBufferSize().
 */
final class SetBufferSizeAction implements com.annimon.stream.function.Consumer {
    /**
     * Final, so every player handled by one instance gets the same size.
     */
    private final int bufferSize;

    private SetBufferSizeAction(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public static com.annimon.stream.function.Consumer create(int bufferSize) {
        return new SetBufferSizeAction(bufferSize);
    }

    @Override
    public void accept(Object o) {
        AutoPlayer.setPlayerBufferSize(bufferSize, (Player) o);
    }
}
