package com.telvovia.stbemu.playback;

/**
 * Carries the buffer size to AutoPlayer.setPlayerBufferSize().
 */
final class SetBufferSizeAction implements com.a.a.a.b_2 {
    private final int bufferSize;

    private SetBufferSizeAction(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public static com.a.a.a.b_2 create(int bufferSize) {
        return new SetBufferSizeAction(bufferSize);
    }

    @Override
    public void a(Object o) {
        AutoPlayer.setPlayerBufferSize(bufferSize, (Player) o);
    }
}
