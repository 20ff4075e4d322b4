/*
 * Dagger members injector that sets UpdateManager's updateService, settings and storage fields
 * from three providers. It assigns the fields directly, which works because the injector lives in
 * the same package.
 */
package com.telvovia.stbemu.update;

import com.telvovia.stbemu.database.AppConfig;
import com.telvovia.stbemu.httpapi.update.AppUpdateService;
import com.telvovia.stbemu.interfaces.DataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class
UpdateManagerMembersInjector
implements MembersInjector<UpdateManager> {
  private final Provider<AppUpdateService> updateServiceProvider;

  private final Provider<DataStore> settingsProvider;

  private final Provider<AppConfig> storageProvider;

  /**
   * The asserts run only when JVM assertions are enabled; otherwise a null provider is stored and
   * fails later, when injectMembers calls get on it.
   */
  public UpdateManagerMembersInjector(Provider<AppUpdateService> updateServiceProvider, Provider<DataStore> settingsProvider, Provider<AppConfig> storageProvider) {  
    assert updateServiceProvider != null;
    this.updateServiceProvider = updateServiceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<UpdateManager> create(Provider<AppUpdateService> updateServiceProvider, Provider<DataStore> settingsProvider, Provider<AppConfig> storageProvider) {  
      return new UpdateManagerMembersInjector(updateServiceProvider, settingsProvider, storageProvider);
  }

  /**
   * A null target throws at once. Each call asks every provider for a value again, so whether the
   * instances are shared depends on each provider's scope.
   */
  @Override
  public void injectMembers(UpdateManager instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.updateService = updateServiceProvider.get();
    instance.settings = settingsProvider.get();
    instance.storage = storageProvider.get();
  }
}
