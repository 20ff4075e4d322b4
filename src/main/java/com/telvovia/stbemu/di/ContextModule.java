/*
 * Holds the one Application it is built with and hands that same object out, both as a Context and
 * as an Application.
 */
package com.telvovia.stbemu.di;

import android.app.Application;
import android.content.Context;

/** Provides the application. */
public class ContextModule {
    private final Application application;

    public ContextModule(Application application) {
        this.application = application;
    }

    public Context provideContext() {
        return application;
    }

    public Application provideApplication() {
        return application;
    }
}
