/*
 * Function bound to a store, a record and a key. Given a greenDAO QueryBuilder, it delegates to
 * StbDataStore.findEntity to fetch the single matching portal-data row, and queryPortalData maps
 * DbManager's query result through it.
 */
package com.telvovia.stbemu.upnp.portal;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.database.DatabaseRecord;

import org.greenrobot.greendao.query.QueryBuilder;

final class PortalDataLoader implements Function {
    private final StbDataStore store;
    private final DatabaseRecord record;
    private final String key;

    private PortalDataLoader(StbDataStore store, DatabaseRecord record, String key) {
        this.store = store;
        this.record = record;
        this.key = key;
    }

    public static Function create(StbDataStore store, DatabaseRecord record, String key) {
        return new PortalDataLoader(store, record, key);
    }

    @Override
    public Object apply(Object builder) {
        // findEntity ends in unique(), which returns null when no row matches. The annimon
        // Optional map then becomes empty.
        return store.findEntity(record, key, (QueryBuilder) builder);
    }
}
