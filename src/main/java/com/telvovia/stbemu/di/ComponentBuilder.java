/*
 * Acts as both builder and component: the module setters fill fields, build() returns this same
 * object, and each inject call creates a members injector from method references and applies it at
 * once. A bound reference such as appModule::provideDataStore reads its module when the inject
 * call runs. A module left unset therefore makes that call throw NullPointerException.
 */
package com.telvovia.stbemu.di;

import com.telvovia.stbemu.androidtv.RecommendationUpdater;
import com.telvovia.stbemu.playback.PlayerFactory;
import com.telvovia.stbemu.prefs.fragments.PrefsFragment;
import com.telvovia.stbemu.prefs.fragments.PrefsFragment_MembersInjector;
import com.telvovia.stbemu.receiver.BootReceiver;
import com.telvovia.stbemu.receiver.BootReceiver_MembersInjector;

import com.telvovia.stbemu.DbManager;
import com.telvovia.stbemu.DbManager_MembersInjector;
import com.telvovia.stbemu.core.Bootstrap;
import com.telvovia.stbemu.core.Bootstrap_MembersInjector;
import com.telvovia.stbemu.update.UpdateManager;
import com.telvovia.stbemu.update.UpdateManagerMembersInjector;

/** Builds the AppComponent from its modules; each inject hands the module providers to the class's members injector. */
public final class ComponentBuilder implements AppComponent {
    private ContextModule contextModule;
    private AppModule appModule;
    private PreferencesModule preferencesModule;
    private SharedModule sharedModule;

    /**
     * Starts with no modules; set the ones each inject call needs before calling it.
     */
    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    public ComponentBuilder contextModule(ContextModule module) {
        contextModule = module;
        return this;
    }

    public ComponentBuilder appModule(AppModule module) {
        appModule = module;
        return this;
    }

    public ComponentBuilder preferencesModule(PreferencesModule module) {
        preferencesModule = module;
        return this;
    }

    public ComponentBuilder sharedModule(SharedModule module) {
        sharedModule = module;
        return this;
    }

    /**
     * No module is checked or defaulted here.
     */
    public AppComponent build() {
        return this;
    }

    @Override
    public void inject(DbManager dbManager) {
        DbManager_MembersInjector.create(contextModule::provideContext).injectMembers(dbManager);
    }

    @Override
    public void inject(Bootstrap bootstrap) {
        Bootstrap_MembersInjector.create(appModule::provideDataStore, contextModule::provideApplication).injectMembers(bootstrap);
    }

    @Override
    public void inject(UpdateManager updateManager) {
        // Needs sharedModule, appModule and preferencesModule all set.
        UpdateManagerMembersInjector.create(sharedModule::provideUpdateService, appModule::provideDataStore,
                preferencesModule::provideSettings).injectMembers(updateManager);
    }

    @Override
    public void inject(BootReceiver receiver) {
        // Uses no module, only a static method and a constructor reference, so each call of the
        // second provider builds a new RecommendationUpdater.
        BootReceiver_MembersInjector.create(Bootstrap::getDefaultSettingsInstance, RecommendationUpdater::new).injectMembers(receiver);
    }

    @Override
    public void inject(PrefsFragment fragment) {
        // Also needs no module; both providers call static getInstance methods.
        PrefsFragment_MembersInjector.create(Bootstrap::getInstance, PlayerFactory::getInstance).injectMembers(fragment);
    }
}
