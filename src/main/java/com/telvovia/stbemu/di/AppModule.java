/*
 * Supplies DbManager.getInstance() wherever a DataStore is injected.
 */
package com.telvovia.stbemu.di;

import com.telvovia.stbemu.DbManager;
import com.telvovia.stbemu.interfaces.DataStore;

/** Provides the record store. */
public class AppModule {
    public DataStore provideDataStore() {
        return DbManager.getInstance();
    }
}
