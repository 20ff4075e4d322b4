/*
 * Maps PortalDataEntry to the PORTAL_DATA table through EntityDao. It declares five properties, Id
 * at ordinal 0 through Value at 4, and each is built by p, which ties the ordinal and name to
 * PortalDataEntry.
 */
package com.telvovia.stbemu.database;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class DBPortalDataDao extends EntityDao<PortalDataEntry> {
    public static final String TABLENAME = "PORTAL_DATA";

    public static class Properties {
        public static final Property Id = p(0, "id");
        public static final Property RecordId = p(1, "recordId");
        public static final Property OwnerId = p(2, "ownerId");
        public static final Property Key = p(3, "key");
        public static final Property Value = p(4, "value");

        /**
         * Fixes the entity class, so each entry only needs an ordinal and a name.
         */
        private static Property p(int ordinal, String name) {
            return property(PortalDataEntry.class, ordinal, name);
        }
    }

    public DBPortalDataDao(DaoConfig config, DaoSession session) {
        super(config, session, PortalDataEntry.class);
    }
}
