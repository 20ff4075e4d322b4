package com.telvovia.stbemu.prefs.fragments;

import com.telvovia.stbemu.core.Bootstrap;
import com.telvovia.stbemu.playback.PlayerFactory;

/**
 * Fills PrefsFragment's bootstrap and playerFactory fields from the two providers given at
 * construction.
 */
public final class PrefsFragment_MembersInjector implements a.b_2<com.telvovia.stbemu.prefs.fragments.PrefsFragment> {
    private final javax.a.a_2<Bootstrap> sessionProvider;
    private final javax.a.a_2<PlayerFactory> storageProvider;

    public PrefsFragment_MembersInjector(javax.a.a_2<Bootstrap> sessionProvider, javax.a.a_2<PlayerFactory> storageProvider) {
        // These asserts only run when assertions are enabled. Otherwise a null provider is stored
        // and fails later, in a().
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    public static a.b_2<com.telvovia.stbemu.prefs.fragments.PrefsFragment> create(javax.a.a_2<Bootstrap> sessionProvider, javax.a.a_2<PlayerFactory> storageProvider) {
        return new com.telvovia.stbemu.prefs.fragments.PrefsFragment_MembersInjector(sessionProvider, storageProvider);
    }

    @Override
    public void a(com.telvovia.stbemu.prefs.fragments.PrefsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // sessionProvider supplies bootstrap and storageProvider supplies playerFactory, whatever
        // their names suggest.
        instance.bootstrap = sessionProvider.b();
        instance.playerFactory = storageProvider.b();
    }
}
