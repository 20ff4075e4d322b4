package com.telvovia.stbemu.database;

import org.greenrobot.a.g;
import org.greenrobot.greendao.internal.DaoConfig;

public class DBUpdateDao extends EntityDao<DBUpdate> {
    public static final String TABLENAME = "UPDATES";

    public static class Properties {
        public static final g Id = p(0, "id");
        public static final g UpdateId = p(1, "updateId");
        public static final g VersionCode = p(2, "versionCode");
        public static final g VersionName = p(3, "versionName");
        public static final g PackageName = p(4, "packageName");
        public static final g TargetApps = p(5, "targetApps");
        public static final g BuildNumber = p(6, "buildNumber");
        public static final g Description = p(7, "description");
        public static final g Ignored = p(8, "ignored");
        public static final g Date = p(9, "date");

        private static g p(int ordinal, String name) {
            return property(DBUpdate.class, ordinal, name);
        }
    }

    public DBUpdateDao(DaoConfig config, DaoSession session) {
        super(config, session, DBUpdate.class);
    }
}
