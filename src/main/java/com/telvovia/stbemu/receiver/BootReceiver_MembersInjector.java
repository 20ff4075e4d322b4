package com.telvovia.stbemu.receiver;

/**
 * Fills BootReceiver's database and recommendationUpdater fields. Each call to a() takes new
 * values from the providers.
 */
public final class BootReceiver_MembersInjector implements a.b_2<com.telvovia.stbemu.receiver.BootReceiver> {
  private final javax.a.a_2<com.telvovia.stbemu.database.AppConfig> databaseProvider;
  private final javax.a.a_2<com.telvovia.stbemu.androidtv.RecommendationUpdater> updaterProvider;

  public BootReceiver_MembersInjector(javax.a.a_2<com.telvovia.stbemu.database.AppConfig> databaseProvider, javax.a.a_2<com.telvovia.stbemu.androidtv.RecommendationUpdater> updaterProvider) {  
    // These checks are active only with assertions enabled, so they cannot be relied on to reject
    // null providers.
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert updaterProvider != null;
    this.updaterProvider = updaterProvider;
  }

  public static a.b_2<com.telvovia.stbemu.receiver.BootReceiver> create(javax.a.a_2<com.telvovia.stbemu.database.AppConfig> databaseProvider, javax.a.a_2<com.telvovia.stbemu.androidtv.RecommendationUpdater> updaterProvider) {  
    return new com.telvovia.stbemu.receiver.BootReceiver_MembersInjector(databaseProvider, updaterProvider);
  }

  @Override
  public void a(com.telvovia.stbemu.receiver.BootReceiver instance) {  
    // A null receiver throws NullPointerException and leaves both providers untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.database = databaseProvider.b();
    instance.recommendationUpdater = updaterProvider.b();
  }

}
