/*
 * Declares the record store's operations. It gives raw access to the SQLite database and its
 * greenDAO session, and lookups of profiles and settings. It also has generic reads, inserts,
 * updates, deletes and where-queries for any DbTable entity keyed by its Long id. The query
 * methods take greenDAO WhereCondition values, and queryRecords wraps its QueryBuilder in an
 * annimon Optional.
 */
package com.telvovia.stbemu.interfaces;

import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.Optional;
import com.telvovia.stbemu.database.AppConfig;
import com.telvovia.stbemu.database.DaoSession;
import com.telvovia.stbemu.database.DatabaseRecord;

import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

/** The app's record store (DbManager): settings, profiles and every other entity. */
public interface DataStore {
    void close();

    SQLiteDatabase getWritableDb();

    DaoSession getDaoSession();

    org.greenrobot.greendao.database.Database newSession();

    List<DatabaseRecord> getAllProfiles();

    List<DatabaseRecord> getSortedProfiles();

    /**
     * Profiles are DatabaseRecord entities, fetched by their Long row id or by name.
     */
    DatabaseRecord getProfile(Long id);

    DatabaseRecord getProfileByName(String name);

    /**
     * The settings are one AppConfig object, not a list of records.
     */
    AppConfig getSettings();

    <T extends DbTable> T getRecord(Class<T> cls, Long id);

    <T extends DbTable> List<T> getAllRecords(Class<T> cls);

    <T extends DbTable> void deleteRecord(T record);

    <T extends DbTable> void deleteRecordById(Class<T> cls, Long id);

    <T extends DbTable> void deleteRecords(List<T> records);

    <T extends DbTable> Long updateRecord(T record);

    <T extends DbTable> Long insertRecord(T record);

    <T extends DbTable> void clearRecords(Class<T> cls);

    <T extends DbTable> T getRecordWhere(Class<T> cls, WhereCondition condition, WhereCondition... more);

    <T extends DbTable> List<T> getRecordsWhere(Class<T> cls, WhereCondition condition, WhereCondition... more);

    <T extends DbTable> List<T> loadAllRecords(Class<T> cls);

    <T extends DbTable> Optional<org.greenrobot.greendao.query.QueryBuilder<T>> queryRecords(Class<T> cls);
}
