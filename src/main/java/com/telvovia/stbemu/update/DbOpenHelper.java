package com.telvovia.stbemu.update;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telvovia.stbemu.database.DaoMaster;

/** Opens the app database and creates its tables in a new one. */
public class DbOpenHelper extends SQLiteOpenHelper {
    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DaoMaster.createAllTables(new org.greenrobot.greendao.database.StandardDatabase(db), false);
    }

    /** The schema has one version; the steps between app versions run in storage.DatabaseOpenHelper. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
