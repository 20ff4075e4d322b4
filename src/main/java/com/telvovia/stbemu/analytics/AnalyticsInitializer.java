package com.telvovia.stbemu.analytics;

import com.telvovia.stbemu.App;

/** Analytics set-up after App's trackers: this build adds nothing to them. */
public final class AnalyticsInitializer {
    private AnalyticsInitializer() {
    }

    public static void init(App app) {
    }
}
