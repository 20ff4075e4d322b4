/*
 * Dagger members injector that fills PrefsFragment's bootstrap and playerFactory fields from two
 * providers. The constructor or create() stores the providers, and injectMembers() then calls each
 * provider once per fragment, so whether fragments share instances depends on the providers'
 * scope. The fields are assigned directly, so they cannot be private, and injection must run
 * before the fragment reads them.
 */
package com.telvovia.stbemu.prefs.fragments;

import com.telvovia.stbemu.core.Bootstrap;
import com.telvovia.stbemu.playback.PlayerFactory;

public final class PrefsFragment_MembersInjector implements dagger.MembersInjector<com.telvovia.stbemu.prefs.fragments.PrefsFragment> {
    private final javax.inject.Provider<Bootstrap> bootstrapProvider;
    private final javax.inject.Provider<PlayerFactory> playerFactoryProvider;

    public PrefsFragment_MembersInjector(javax.inject.Provider<Bootstrap> bootstrapProvider, javax.inject.Provider<PlayerFactory> playerFactoryProvider) {
        // These asserts only run when assertions are enabled. Otherwise a null provider is stored
        // and fails later, in injectMembers().
        assert bootstrapProvider != null;
        this.bootstrapProvider = bootstrapProvider;
        assert playerFactoryProvider != null;
        this.playerFactoryProvider = playerFactoryProvider;
    }

    public static dagger.MembersInjector<com.telvovia.stbemu.prefs.fragments.PrefsFragment> create(javax.inject.Provider<Bootstrap> bootstrapProvider, javax.inject.Provider<PlayerFactory> playerFactoryProvider) {
        return new com.telvovia.stbemu.prefs.fragments.PrefsFragment_MembersInjector(bootstrapProvider, playerFactoryProvider);
    }

    @Override
    public void injectMembers(com.telvovia.stbemu.prefs.fragments.PrefsFragment instance) {
        if (instance == null) {
            // A null target is rejected up front, so neither provider is called for it.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Bootstrap is fetched first, so if its provider throws, playerFactory stays unset.
        instance.bootstrap = bootstrapProvider.get();
        instance.playerFactory = playerFactoryProvider.get();
    }
}
