package com.telvovia.stbemu.database;

import org.greenrobot.a.g;
import org.greenrobot.greendao.internal.DaoConfig;

public class DBUpdateNewsDao extends EntityDao<DBUpdateNews> {
    public static final String TABLENAME = "UPDATE_NEWS";

    public static class Properties {
        public static final g Id = p(0, "id");
        public static final g UpdateId = p(1, "updateId");
        public static final g Language = p(2, "language");
        public static final g Text = p(3, "text");

        private static g p(int ordinal, String name) {
            return property(DBUpdateNews.class, ordinal, name);
        }
    }

    public DBUpdateNewsDao(DaoConfig config, DaoSession session) {
        super(config, session, DBUpdateNews.class);
    }
}
