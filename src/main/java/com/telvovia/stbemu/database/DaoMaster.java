/*
 * Registers the six DAO classes with greenDAO, can create their tables, and opens sessions whose
 * DAOs are built from the configs registered here. DAOS is the single list that both registration
 * and table creation walk. Every DAO that DaoSession builds must be listed there, or its config
 * lookup finds nothing.
 */
package com.telvovia.stbemu.database;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/** The schema: one table per DAO, and the sessions over a database. */
public class DaoMaster extends org.greenrobot.greendao.AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;
    private static final Class<?>[] DAOS = {DBSettingsDao.class, DBProfileDao.class, DBUpdateSettingsDao.class,
            DBUpdateDao.class, DBUpdateNewsDao.class, DBPortalDataDao.class};

    public DaoMaster(SQLiteDatabase db) {
        super(new org.greenrobot.greendao.database.StandardDatabase(db), SCHEMA_VERSION);
        for (Class<?> dao : DAOS) {
            registerDaoClass((Class<? extends AbstractDao<?, ?>>) dao);
        }
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        for (Class<?> dao : DAOS) {
            // A fresh DaoConfig reads the DAO's TABLENAME and Properties. With ifNotExists true,
            // existing tables are left as they are.
            db.execSQL(EntityDao.createTableSql(new DaoConfig(db, (Class<? extends AbstractDao<?, ?>>) dao), ifNotExists));
        }
    }

    @Override
    public DaoSession newSession() {
        return newSession(IdentityScopeType.Session);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
