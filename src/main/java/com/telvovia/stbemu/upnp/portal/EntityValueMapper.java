package com.telvovia.stbemu.upnp.portal;

import com.a.a.a.c_2;
import com.telvovia.stbemu.database.PortalDataEntry;

/**
 * Stateless shared mapper from a PortalDataEntry to its stored value string. Other input types
 * throw ClassCastException.
 */
final class EntityValueMapper implements c_2 {
    private static final EntityValueMapper INSTANCE = new EntityValueMapper();

    private EntityValueMapper() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object value) {
        PortalDataEntry entity = (PortalDataEntry) value;
        return entity.getValue();
    }
}
