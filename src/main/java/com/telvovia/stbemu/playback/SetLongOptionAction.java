package com.telvovia.stbemu.playback;

/**
 * Carries the option to AutoPlayer.setPlayerLongOption().
 */
final class SetLongOptionAction implements com.a.a.a.b_2 {
    private final String key;
    private final long value;

    private SetLongOptionAction(String key, long value) {
        this.key = key;
        this.value = value;
    }

    public static com.a.a.a.b_2 create(String key, long value) {
        return new SetLongOptionAction(key, value);
    }

    @Override
    public void a(Object o) {
        AutoPlayer.setPlayerLongOption(key, value, (Player) o);
    }
}
