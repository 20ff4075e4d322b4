/*
 * Dagger members injector for DbManager: create wraps a Context provider, and each injectMembers
 * call asks that provider once and writes the result into the context field of an existing
 * DbManager.
 */
package com.telvovia.stbemu;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Fills DbManager's context field from the provider. */
public final class DbManager_MembersInjector implements MembersInjector<DbManager> {
  private final Provider<Context> contextProvider;

  private DbManager_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<DbManager> create(Provider<Context> contextProvider) {
    return new DbManager_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(DbManager instance) {
    instance.context = contextProvider.get();
  }
}
