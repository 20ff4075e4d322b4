// Plain stand-in (not rebuilt) for a Google Analytics tracker: the settings App makes are ignored.
package com.google.android.gms.analytics;

public class Tracker {
    public void a(String appName) {}

    public void b(String appVersion) {}

    public void a(boolean enabled) {}

    public void b(boolean enabled) {}

    public void c(boolean enabled) {}
}
