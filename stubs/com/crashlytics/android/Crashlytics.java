// Plain stand-in (not rebuilt) for Crashlytics crash reporting: nothing is reported anywhere.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {
    private static Crashlytics instance;

    public final CrashlyticsCore core;

    Crashlytics(CrashlyticsCore core) { this.core = core; }

    /** The kit built last, or a disabled one when none was built. */
    public static synchronized Crashlytics getInstance() {
        if (instance == null) {
            instance = new Crashlytics(new CrashlyticsCore.Builder().disabled(true).build());
        }
        return instance;
    }

    public static void setUserIdentifier(String identifier) {}

    public static void logException(Throwable throwable) { getInstance().core.logException(throwable); }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) { this.core = core; return this; }

        public Crashlytics build() {
            synchronized (Crashlytics.class) {
                instance = new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
                return instance;
            }
        }
    }
}
