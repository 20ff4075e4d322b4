package com.telvovia.stbemu.storage;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.DaoMaster;

/** Brings the database of an older app version to the current tables. */
public final class DatabaseOpenHelper {
    private DatabaseOpenHelper() {
    }

    /** Versions are app versions without their last digit, as Bootstrap passes them. */
    public static void upgrade(int fromVersion, int toVersion) {
        if (fromVersion < toVersion) {
            migrateLegacy();
        }
    }

    /** Creates each table that the current schema has and the database lacks. */
    public static void migrateLegacy() {
        DaoMaster.createAllTables(App.getDbManager().newSession(), true);
    }
}
