package com.telvovia.stbemu;

import java.lang.reflect.Field;

/**
 * Test helper: clears the process-wide singletons, so the next call starts them as a new process would.
 * Robolectric makes the manifest's receivers before each test, and BootReceiver already starts Bootstrap.
 */
public final class Singletons {
    public static void reset() throws Exception {
        String[][] fields = {{"com.telvovia.stbemu.DbManager", "instance"}, {"com.telvovia.stbemu.core.Bootstrap", "instance"},
                {"com.telvovia.stbemu.core.Bootstrap", "currentProfile"}, {"com.telvovia.stbemu.core.Bootstrap", "updateSettings"}};
        for (String[] f : fields) {
            Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** As on a new install: no singletons and no database. */
    public static void freshInstall() throws Exception {
        reset();
        App.getApp().deleteDatabase("stbemu.db");
    }
}
