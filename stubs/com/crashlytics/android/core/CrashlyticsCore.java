// Plain stand-in (not rebuilt) for Crashlytics' core kit: logged exceptions go nowhere.
package com.crashlytics.android.core;

public class CrashlyticsCore {
    CrashlyticsCore() {}

    public void logException(Throwable throwable) {}

    public static class Builder {
        public Builder disabled(boolean disabled) { return this; }

        public CrashlyticsCore build() { return new CrashlyticsCore(); }
    }
}
