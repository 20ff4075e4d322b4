/*
 * Maps DBUpdateNews to table UPDATE_NEWS, with columns "_id" and UPDATE_ID as INTEGER and LANGUAGE
 * and TEXT as TEXT.
 */
package com.telvovia.stbemu.database;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class DBUpdateNewsDao extends EntityDao<DBUpdateNews> {
    public static final String TABLENAME = "UPDATE_NEWS";

    public static class Properties {
        public static final Property Id = p(0, "id");
        /**
         * Holds the owning DBUpdate's id as copied by setUpdate. An update not yet saved has no
         * id, so this column is left NULL.
         */
        public static final Property UpdateId = p(1, "updateId");
        public static final Property Language = p(2, "language");
        public static final Property Text = p(3, "text");

        private static Property p(int ordinal, String name) {
            return property(DBUpdateNews.class, ordinal, name);
        }
    }

    public DBUpdateNewsDao(DaoConfig config, DaoSession session) {
        super(config, session, DBUpdateNews.class);
    }
}
