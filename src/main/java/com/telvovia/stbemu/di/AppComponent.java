package com.telvovia.stbemu.di;

import com.telvovia.stbemu.prefs.fragments.PrefsFragment;
import com.telvovia.stbemu.receiver.BootReceiver;

import com.telvovia.stbemu.DbManager;
import com.telvovia.stbemu.core.Bootstrap;
import com.telvovia.stbemu.update.UpdateManager;

/** Fills the injected fields of the app's classes; built by ComponentBuilder. */
public interface AppComponent {
    void inject(DbManager dbManager);

    void inject(Bootstrap bootstrap);

    void inject(BootReceiver receiver);

    void inject(PrefsFragment fragment);

    void inject(UpdateManager updateManager);
}
