package com.telvovia.stbemu.database;

import org.greenrobot.a.g;
import org.greenrobot.greendao.internal.DaoConfig;

public class DBPortalDataDao extends EntityDao<PortalDataEntry> {
    public static final String TABLENAME = "PORTAL_DATA";

    public static class Properties {
        public static final g Id = p(0, "id");
        public static final g RecordId = p(1, "recordId");
        public static final g OwnerId = p(2, "ownerId");
        public static final g Key = p(3, "key");
        public static final g Value = p(4, "value");

        private static g p(int ordinal, String name) {
            return property(PortalDataEntry.class, ordinal, name);
        }
    }

    public DBPortalDataDao(DaoConfig config, DaoSession session) {
        super(config, session, PortalDataEntry.class);
    }
}
