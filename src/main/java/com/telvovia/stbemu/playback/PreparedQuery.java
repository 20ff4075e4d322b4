package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.playback.Player;

/**
 * Stateless, so one shared instance serves every call. Returns Player.isPrepared() boxed as a
 * Boolean.
 */
final class PreparedQuery implements com.a.a.a.c_2 {
    private static final PreparedQuery INSTANCE = new PreparedQuery();

    private PreparedQuery() {}

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object player) {
        return ((Player) player).isPrepared();
    }
}
