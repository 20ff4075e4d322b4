/*
 * Builds one DAO per entity over a shared database, each from its own copy of the DaoMaster
 * config. Each DAO is registered under its entity class so greenDAO's session-level calls find it
 * by that class. Only the settings and profile DAOs have typed getters; the others are reached
 * through that registration.
 */
package com.telvovia.stbemu.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** One DAO per entity over a database, sharing an identity scope of the given type. */
public class DaoSession extends org.greenrobot.greendao.AbstractDaoSession {
    private final Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs;
    private final IdentityScopeType scope;
    private final DBSettingsDao settingsDao;
    private final DBProfileDao profileDao;

    public DaoSession(Database db, IdentityScopeType scope, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs) {
        super(db);
        this.configs = configs;
        this.scope = scope;
        settingsDao = register(AppConfig.class, new DBSettingsDao(config(DBSettingsDao.class), this));
        profileDao = register(DatabaseRecord.class, new DBProfileDao(config(DBProfileDao.class), this));
        register(UpdateSettings.class, new DBUpdateSettingsDao(config(DBUpdateSettingsDao.class), this));
        register(DBUpdate.class, new DBUpdateDao(config(DBUpdateDao.class), this));
        register(DBUpdateNews.class, new DBUpdateNewsDao(config(DBUpdateNewsDao.class), this));
        register(PortalDataEntry.class, new DBPortalDataDao(config(DBPortalDataDao.class), this));
    }

    private DaoConfig config(Class<? extends AbstractDao<?, ?>> dao) {
        // Cloning gives this session its own identity scope. For a DAO missing from
        // DaoMaster.DAOS, configs.get returns null and clone then throws NullPointerException.
        DaoConfig config = configs.get(dao).clone();
        // With the default Session type, entities loaded through one of this session's DAOs share
        // one instance per id.
        config.initIdentityScope(scope);
        return config;
    }

    private <T, D extends AbstractDao<T, ?>> D register(Class<T> entity, D dao) {
        registerDao(entity, dao);
        return dao;
    }

    public DBSettingsDao getSettingsDao() {
        return settingsDao;
    }

    public DBProfileDao getProfileDao() {
        return profileDao;
    }
}
