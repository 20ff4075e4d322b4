/*
 * Process-wide singleton that holds one writable SQLite database, "stbemu.db", with a greenDAO
 * master and session, and gives generic record access by DAO class. It is created lazily under
 * double-checked locking, and its constructor needs the app component to inject the context before
 * opening. Each operation gets the session through ensureSession, which reopens the database after
 * close(). Most calls catch exceptions, report them to Crashlytics and print them, then return
 * null, an empty list or Optional.empty. loadAllRecords and queryRecords also post a
 * DatabaseErrorEvent on SQLite errors.
 */
package com.telvovia.stbemu;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.crashlytics.android.Crashlytics;
import com.telvovia.stbemu.database.AppConfig;
import com.telvovia.stbemu.database.DBProfileDao;
import com.telvovia.stbemu.database.DBSettingsDao;
import com.telvovia.stbemu.database.DaoMaster;
import com.telvovia.stbemu.database.DaoSession;
import com.telvovia.stbemu.database.DatabaseRecord;
import com.telvovia.stbemu.events.DatabaseErrorEvent;
import com.telvovia.stbemu.interfaces.DataStore;
import com.telvovia.stbemu.interfaces.DbTable;
import com.telvovia.stbemu.update.DbOpenHelper;
import com.telvovia.stbemu.core.DeviceUtils;
import com.telvovia.stbemu.util.logging.Logger;
import com.vasilchmax.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DbManager implements DataStore {
	protected static final Logger LOG = Logger.getLogger(DbManager.class);
	private static final String CANONICAL_NAME = DbManager.class.getCanonicalName();
	/**
	 * Replaced, together with daoMaster and daoSession, only by openDatabase.
	 */
	private SQLiteDatabase database;
	private DaoSession daoSession;
    private DaoMaster daoMaster;
	@Inject protected Context context;
	private DbOpenHelper openHelper;
	private static volatile DbManager instance;

	public static DbManager getInstance() {
		// The volatile field is read once into a local, and the lock is taken only while no
		// instance exists. If the constructor throws, instance stays null and the next call
		// retries.
		DbManager inst = instance;
		if(inst == null) {
			synchronized(DbManager.class) {
				inst = instance;
				if(inst == null)
					instance = inst = new DbManager();
			}
		}
		return inst;
	}

	private DbManager() {
		// Injection must come first, because it fills context, which the open helper and the error
		// message both use.
		App.getAppComponent().inject(this);
		openHelper = new DbOpenHelper(context, "stbemu.db",null);
		openDatabase();
	}

	private void openDatabase() throws SQLiteException {
		try {
			database = openHelper.getWritableDatabase();
			daoMaster = new DaoMaster(database);
			daoSession = daoMaster.newSession();
		} catch(SQLiteDiskIOException e) {
			DeviceUtils.showError(context.getString(R.string.db_open_io_exception_message));
		}
	}

	private DaoSession ensureSession() {
		// Reopening creates a new DaoMaster and session, so any session fetched earlier through
		// getDaoSession still refers to the closed connection.
		if(!database.isOpen()) openDatabase();
		return daoSession;
	}

	@Override
	public void close() {
		// Later operations that go through ensureSession reopen the database; getWritableDb and
		// getDaoSession return the fields as they are.
		database.close();
	}

	@Override
	public SQLiteDatabase getWritableDb() {
		return database;
	}

	@Override
	public DaoSession getDaoSession() { return daoSession; }

    @Override
    public org.greenrobot.greendao.database.Database newSession() {
		return daoMaster.getDatabase();
	}

	@Override
	public synchronized List<DatabaseRecord> getAllProfiles() {
		List<DatabaseRecord> profiles = null;
		try {
			profiles = ensureSession().getProfileDao().loadAll();
		}catch(Exception e) {
			// A failure yields an empty list, never null, so callers can iterate over the result
			// directly.
			profiles = new ArrayList<>();
			Crashlytics.getInstance().core.logException(e);
			e.printStackTrace();
		}
		return profiles;
	}

	@Override
	public synchronized List<DatabaseRecord> getSortedProfiles() {
		List<DatabaseRecord> records = null;
		try {
			records = ensureSession().getProfileDao().queryBuilder().orderAsc(DBProfileDao.Properties.SortOrder).list();
		}catch(Exception e) {
			records = new ArrayList<>();
			Crashlytics.getInstance().core.logException(e);
			e.printStackTrace();
		}
		return records;
	}

	@Override
	public synchronized DatabaseRecord getProfile(Long mId) {
		DatabaseRecord profile = null;
		try {
			// Null when no row has this key, or when the load fails.
			profile = ensureSession().getProfileDao().load(mId);
		}catch(Exception e) {
			Crashlytics.getInstance().core.logException(e);
			e.printStackTrace();
		}
		return profile;
	}

	@Override
	public DatabaseRecord getProfileByName(String name) {
		DatabaseRecord profile = null;
		try {
			// unique() returns null for no match and throws for several matches, and the catch
			// turns that into null too, so duplicate names read as missing. Unlike getProfile,
			// this method is not synchronized.
			profile = ensureSession().getProfileDao().queryBuilder().where(DBProfileDao.Properties.Name.eq(name)).unique();
		}catch(Exception e) {
			Crashlytics.getInstance().core.logException(e);
			e.printStackTrace();
		}
		return profile;
	}

	@Override
	public synchronized AppConfig getSettings() {
		AppConfig result = null;
		try {
			DBSettingsDao settingsDao = ensureSession().getSettingsDao();
			// Only the first settings row is used. The count check avoids get(0) on an empty
			// table, which leaves the result null.
			if (settingsDao.count() > 0) {
				result = settingsDao.loadAll().get(0);
			}
		}catch(Exception e) {
			Crashlytics.getInstance().core.logException(e);
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public synchronized <T extends DbTable> T getRecord(Class<T> klazz, Long id) {
		T record = null;
		try {
			// The DAO is cast to AbstractDao so that load can take the Long key. A class without a
			// DAO fails inside the try and yields null.
			record = (T) ((org.greenrobot.greendao.AbstractDao) ensureSession().getDao(klazz)).load(id);
		}catch(Exception e) {
			Crashlytics.getInstance().core.logException(e);
			e.printStackTrace();
		}
		return record;
	}

	@Override
	public synchronized <T extends DbTable> List<T> getAllRecords(Class<T> klazz) {
		List<T> resultList = new ArrayList<>();
		try {
			resultList = (List<T>) ensureSession().getDao(klazz).loadAll();
		}catch(Exception e) {
			Crashlytics.getInstance().core.logException(e);
			e.printStackTrace();
		}
		return resultList;
	}

	@Override
	public <T extends DbTable> void deleteRecord(T record) {
		// A null record is logged and ignored; otherwise the DAO is chosen by the record's runtime
		// class.
		if(record == null) {
			LOG.error("Cannot delete null record");
			return;
		}
		try {
			LOG.info("Deleting record " + record + " -> " + record.getId());
			((org.greenrobot.greendao.AbstractDao) ensureSession().getDao(record.getClass())).delete(record);
		}catch(Exception e) {
			Crashlytics.getInstance().core.logException(e);
			e.printStackTrace();
		}
	}

	@Override
	public <T extends DbTable> void deleteRecordById(Class<T> tClass, Long id) {
		try {
			LOG.info("Deleting record " + tClass.getName() + " -> " + id);
			((org.greenrobot.greendao.AbstractDao) ensureSession().getDao(tClass)).deleteByKey(id);
		}catch(Exception e) {
			Crashlytics.getInstance().core.logException(e);
			e.printStackTrace();
		}
	}

	public <T extends DbTable> void deleteAllRecords(Class<T> tClass) {
		try {
			LOG.info("Deleting all records of class " + tClass.getName());
			ensureSession().getDao(tClass).deleteAll();
		}catch(Exception e) {
			Crashlytics.getInstance().core.logException(e);
			e.printStackTrace();
		}
	}

	@Override
	public <T extends DbTable> void deleteRecords(List<T> records) {
		// An empty list returns here, before get(0) is reached; the list itself must not be null.
		if(records.isEmpty()) return;
		try {
			// The first element's class picks the DAO for the whole list, so every record is
			// handed to that one DAO.
			Class cls = records.get(0).getClass();
			LOG.info("Deleting all records of class " + cls.getName());
			org.greenrobot.greendao.AbstractDao dao = ensureSession().getDao(cls);
			// Each record is logged by logDeletion and then passed to DaoDeleteCallback. An
			// exception stops the stream, and records processed before it stay processed.
			Stream.of(records)
							.peek(DeleteRecordCallback.getInstance())
							.forEach(DaoDeleteCallback.create(dao));
		}catch(Exception e) {
			Crashlytics.getInstance().core.logException(e);
			e.printStackTrace();
		}
	}

    /**
     * Static so that DeleteRecordCallback can reach it.
     */
    static void logDeletion(DbTable record) {
	    LOG.info("Deleting record " + record);
    }

	@Override
	public <T extends DbTable> Long updateRecord(T record) {
		// Returns the record's id on success. A null record or any failure gives null, and
		// failures are only printed, not sent to Crashlytics.
		if(record != null) {
			try {
				ensureSession().update(record);
				LOG.info("Updated record  " + record.toString() + " with id " + record.getId());
				return record.getId();
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	public <T extends DbTable> Long insertRecord(T record) {
		if(record != null) {
			try {
				// The key comes from the session insert: the row id of the new record.
				Long key = ensureSession().insert(record);
				LOG.info("Inserted record  " + record.toString() + " with id" + record.getId());
				return key;
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public <T extends DbTable> void saveRecord(T record) {
	    try {
	        ((org.greenrobot.greendao.AbstractDao) ensureSession().getDao(record.getClass())).save(record);
            LOG.info("Inserted record  " + record.toString() + " with id" + record.getId());
        } catch (Exception e) {
	        e.printStackTrace();
        }
    }

	@Override
	public <T extends DbTable> void clearRecords(Class<T> klazz) {
		// Delegates through the singleton, which is this same object because the constructor is
		// private.
		getInstance().deleteAllRecords(klazz);
	}

	@Override
	public <T extends DbTable> T getRecordWhere(Class<T> klazz, org.greenrobot.greendao.query.WhereCondition condition, org.greenrobot.greendao.query.WhereCondition... additional) {
		T result = null;
		try {
			// As in getProfileByName, several matches also end as null.
			result = (T) ensureSession().getDao(klazz)
									.queryBuilder()
									.where(condition, additional)
									.unique();
		}catch(Exception e) {
			Crashlytics.getInstance().core.logException(e);
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public <T extends DbTable> List<T> getRecordsWhere(Class<T> klazz, org.greenrobot.greendao.query.WhereCondition condition, org.greenrobot.greendao.query.WhereCondition... additional) {
		List<T> results = new ArrayList<>();
		try {
			results = (List<T>) ensureSession().getDao(klazz).queryBuilder()
									.where(condition, additional)
									.list();
		}catch(Exception e) {
			Crashlytics.getInstance().core.logException(e);
			e.printStackTrace();
		}
		return results;
	}

	@Override
	public <T extends DbTable> List<T> loadAllRecords(Class<T> klazz) {
		List<T> results = new ArrayList<>();
		try {
			results = (List<T>) ensureSession().getDao(klazz).queryBuilder().list();
		}catch(SQLiteException e) {
			Crashlytics.getInstance().core.logException(e);
			EventBus.getDefault().post(new DatabaseErrorEvent());
		}catch(Exception e) {
			Crashlytics.getInstance().core.logException(e);
			e.printStackTrace();
		}
		return results;
	}

	@Override
	public <T extends DbTable> Optional<org.greenrobot.greendao.query.QueryBuilder<T>> queryRecords(Class<T> klazz) {
		try {
			// The builder is returned unexecuted, so the caller adds conditions and runs it. On
			// failure the Optional is empty.
			return Optional.ofNullable((org.greenrobot.greendao.query.QueryBuilder<T>) ensureSession().getDao(klazz).queryBuilder());
		}catch(SQLiteException e) {
			Crashlytics.getInstance().core.logException(e);
			EventBus.getDefault().post(new DatabaseErrorEvent());
		}catch(Exception e) {
			Crashlytics.getInstance().core.logException(e);
			e.printStackTrace();
		}
		return Optional.empty();
	}
}
