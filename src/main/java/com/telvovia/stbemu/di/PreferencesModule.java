package com.telvovia.stbemu.di;

import com.telvovia.stbemu.core.Bootstrap;
import com.telvovia.stbemu.database.AppConfig;

/** Provides the app settings that Bootstrap loaded. */
public class PreferencesModule {
    public AppConfig provideSettings() {
        return Bootstrap.getInstance().getSettings();
    }
}
