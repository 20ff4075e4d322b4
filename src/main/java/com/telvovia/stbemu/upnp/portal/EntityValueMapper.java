/*
 * Stateless singleton function that casts a PortalDataEntry and returns its stored value.
 * StbDataStore.getValue uses it to unwrap a database lookup, defaulting to an empty string when
 * nothing is found.
 */
package com.telvovia.stbemu.upnp.portal;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.database.PortalDataEntry;

final class EntityValueMapper implements Function {
    private static final EntityValueMapper INSTANCE = new EntityValueMapper();

    private EntityValueMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        PortalDataEntry entity = (PortalDataEntry) value;
        return entity.getValue();
    }
}
