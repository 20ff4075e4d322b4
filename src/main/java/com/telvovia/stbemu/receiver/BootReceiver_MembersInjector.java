/*
 * Pairs an AppConfig provider with a RecommendationUpdater provider. create() builds the injector,
 * and injectMembers() writes BootReceiver's two protected fields directly, which is why those
 * fields are not private.
 */
package com.telvovia.stbemu.receiver;

/**
 * Fills BootReceiver's database and recommendationUpdater fields. Each call to injectMembers() takes new
 * values from the providers.
 */
public final class BootReceiver_MembersInjector implements dagger.MembersInjector<com.telvovia.stbemu.receiver.BootReceiver> {
  private final javax.inject.Provider<com.telvovia.stbemu.database.AppConfig> databaseProvider;
  private final javax.inject.Provider<com.telvovia.stbemu.androidtv.RecommendationUpdater> updaterProvider;

  public BootReceiver_MembersInjector(javax.inject.Provider<com.telvovia.stbemu.database.AppConfig> databaseProvider, javax.inject.Provider<com.telvovia.stbemu.androidtv.RecommendationUpdater> updaterProvider) {  
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // the failure appears as a NullPointerException in injectMembers().
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert updaterProvider != null;
    this.updaterProvider = updaterProvider;
  }

  public static dagger.MembersInjector<com.telvovia.stbemu.receiver.BootReceiver> create(javax.inject.Provider<com.telvovia.stbemu.database.AppConfig> databaseProvider, javax.inject.Provider<com.telvovia.stbemu.androidtv.RecommendationUpdater> updaterProvider) {  
    return new com.telvovia.stbemu.receiver.BootReceiver_MembersInjector(databaseProvider, updaterProvider);
  }

  @Override
  public void injectMembers(com.telvovia.stbemu.receiver.BootReceiver instance) {  
    if (instance == null) {
      // The target is checked before any provider is called, so nothing is fetched for a null
      // receiver.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order matters only on failure: if the database provider throws, recommendationUpdater
    // stays unset.
    instance.database = databaseProvider.get();
    instance.recommendationUpdater = updaterProvider.get();
  }

}
