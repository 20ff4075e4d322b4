/*
 * Maps DBUpdate to table UPDATES through EntityDao. The Properties ordinals fix the column order,
 * and each name must be a field of DBUpdate or of its superclass Entity.
 */
package com.telvovia.stbemu.database;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class DBUpdateDao extends EntityDao<DBUpdate> {
    public static final String TABLENAME = "UPDATES";

    public static class Properties {
        public static final Property Id = p(0, "id");
        public static final Property UpdateId = p(1, "updateId");
        /**
         * The column name comes from the field name, so "versionCode" becomes "VERSION_CODE", and
         * the int type makes it an INTEGER column.
         */
        public static final Property VersionCode = p(2, "versionCode");
        public static final Property VersionName = p(3, "versionName");
        public static final Property PackageName = p(4, "packageName");
        public static final Property TargetApps = p(5, "targetApps");
        public static final Property BuildNumber = p(6, "buildNumber");
        public static final Property Description = p(7, "description");
        public static final Property Ignored = p(8, "ignored");
        public static final Property Date = p(9, "date");

        private static Property p(int ordinal, String name) {
            return property(DBUpdate.class, ordinal, name);
        }
    }

    public DBUpdateDao(DaoConfig config, DaoSession session) {
        super(config, session, DBUpdate.class);
    }
}
