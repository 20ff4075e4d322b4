/*
 * Maps UpdateSettings to table UPDATE_SETTINGS through EntityDao, with one column per property in
 * ordinal order.
 */
package com.telvovia.stbemu.database;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class DBUpdateSettingsDao extends EntityDao<UpdateSettings> {
    public static final String TABLENAME = "UPDATE_SETTINGS";

    public static class Properties {
        public static final Property Id = p(0, "id");
        /**
         * Becomes column LAST_CHECK_TIME, and the long field makes it INTEGER.
         */
        public static final Property LastCheckTime = p(1, "lastCheckTime");
        public static final Property LastUpdateTime = p(2, "lastUpdateTime");
        public static final Property SelfUpdateEnabled = p(3, "selfUpdateEnabled");
        public static final Property AutoInstall = p(4, "autoInstall");
        public static final Property BetaChannel = p(5, "betaChannel");
        /**
         * CheckInterval, CheckTime and ServerUrl are TEXT columns because their fields are String,
         * and they are stored unparsed. The rest are INTEGER, with the booleans stored as 1 or 0.
         */
        public static final Property CheckInterval = p(6, "checkInterval");
        public static final Property CheckTime = p(7, "checkTime");
        public static final Property NextCheckTime = p(8, "nextCheckTime");
        public static final Property ServerUrl = p(9, "serverUrl");

        private static Property p(int ordinal, String name) {
            return property(UpdateSettings.class, ordinal, name);
        }
    }

    public DBUpdateSettingsDao(DaoConfig config, DaoSession session) {
        super(config, session, UpdateSettings.class);
    }
}
