/*
 * Captures one option key and its long value at creation. Each Player it receives is handed to
 * AutoPlayer.setPlayerLongOption() together with both, so the same option reaches every player it
 * is applied to.
 */
package com.telvovia.stbemu.playback;

/**
 * Carries the option to AutoPlayer.setPlayerLongOption().
 */
final class SetLongOptionAction implements com.annimon.stream.function.Consumer {
    private final String key;
    private final long value;

    private SetLongOptionAction(String key, long value) {
        this.key = key;
        this.value = value;
    }

    public static com.annimon.stream.function.Consumer create(String key, long value) {
        return new SetLongOptionAction(key, value);
    }

    @Override
    public void accept(Object o) {
        AutoPlayer.setPlayerLongOption(key, value, (Player) o);
    }
}
