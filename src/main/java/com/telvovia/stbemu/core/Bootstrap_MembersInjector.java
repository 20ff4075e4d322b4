/*
 * Dagger members injector for Bootstrap: create captures a DataStore provider and an Application
 * provider. injectMembers sets the instance's store field and then its app field, asking each
 * provider once per call.
 */
package com.telvovia.stbemu.core;

import android.app.Application;

import com.telvovia.stbemu.interfaces.DataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Fills Bootstrap's store and app fields from the providers. */
public final class Bootstrap_MembersInjector implements MembersInjector<Bootstrap> {
  private final Provider<DataStore> storeProvider;
  private final Provider<Application> appProvider;

  private Bootstrap_MembersInjector(Provider<DataStore> storeProvider, Provider<Application> appProvider) {
    this.storeProvider = storeProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<Bootstrap> create(Provider<DataStore> storeProvider, Provider<Application> appProvider) {
    return new Bootstrap_MembersInjector(storeProvider, appProvider);
  }

  @Override
  public void injectMembers(Bootstrap instance) {
    // Store is written first, so a provider that throws in the next line leaves store set and app
    // unset.
    instance.store = storeProvider.get();
    instance.app = appProvider.get();
  }
}
