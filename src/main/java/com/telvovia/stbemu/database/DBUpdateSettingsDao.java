package com.telvovia.stbemu.database;

import org.greenrobot.a.g;
import org.greenrobot.greendao.internal.DaoConfig;

public class DBUpdateSettingsDao extends EntityDao<UpdateSettings> {
    public static final String TABLENAME = "UPDATE_SETTINGS";

    public static class Properties {
        public static final g Id = p(0, "id");
        public static final g LastCheckTime = p(1, "lastCheckTime");
        public static final g LastUpdateTime = p(2, "lastUpdateTime");
        public static final g SelfUpdateEnabled = p(3, "selfUpdateEnabled");
        public static final g AutoInstall = p(4, "autoInstall");
        public static final g BetaChannel = p(5, "betaChannel");
        public static final g CheckInterval = p(6, "checkInterval");
        public static final g CheckTime = p(7, "checkTime");
        public static final g NextCheckTime = p(8, "nextCheckTime");
        public static final g ServerUrl = p(9, "serverUrl");

        private static g p(int ordinal, String name) {
            return property(UpdateSettings.class, ordinal, name);
        }
    }

    public DBUpdateSettingsDao(DaoConfig config, DaoSession session) {
        super(config, session, UpdateSettings.class);
    }
}
