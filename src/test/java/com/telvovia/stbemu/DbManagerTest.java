/*
 * Robolectric tests of the DataStore that App.getDbManager returns: a full round of insert, read,
 * query, update and delete calls on one entity type, profile and settings rows that must survive a
 * reset of the singletons, and a SQLite failure that must surface as a DatabaseErrorEvent on the
 * default EventBus. Because setUp runs before each test, no database file carries over between
 * tests.
 */
package com.telvovia.stbemu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telvovia.stbemu.database.AppConfig;
import com.telvovia.stbemu.database.DBProfileDao;
import com.telvovia.stbemu.database.DBUpdate;
import com.telvovia.stbemu.database.DatabaseRecord;
import com.telvovia.stbemu.database.Entity;
import com.telvovia.stbemu.database.PortalDataEntry;
import com.telvovia.stbemu.events.DatabaseErrorEvent;
import com.telvovia.stbemu.interfaces.DataStore;

import org.greenrobot.greendao.Property;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {
    private DataStore store;

    @Before
    public void setUp() throws Exception {
        // Deletes the database and clears the singletons, so ids start at 1 and getSettings has no
        // row to return.
        Singletons.freshInstall();
        store = App.getDbManager();
    }

    @Test
    public void everyStoreCallOnAnEntity() throws Exception {
        // DBUpdate serves as a sample entity; its class and its DAO's primary-key property drive
        // the generic calls below.
        Entity e = new DBUpdate();
        Class<Entity> cls = (Class<Entity>) e.getClass();
        Property key = store.getDaoSession().getDao(cls).getPkProperty();
        Long id = store.insertRecord(e);
        // insertRecord returns the new row id and also sets it on the entity, which the later
        // calls rely on.
        assertEquals(id, e.getId());
        assertEquals(id, store.getRecord(cls, id).getId());
        assertEquals(id, store.updateRecord(e));
        // Saving an entity that already has an id must not add a row, as the count of 1 below
        // shows.
        DbManager.getInstance().saveRecord(e);
        assertEquals(1, store.getAllRecords(cls).size());
        assertEquals(1, store.loadAllRecords(cls).size());
        assertEquals(id, store.getRecordWhere(cls, key.eq(id)).getId());
        // key.gt(0L) matches every row with a positive id, here the single row.
        assertEquals(1, store.getRecordsWhere(cls, key.gt(0L)).size());
        assertEquals(1, store.queryRecords(cls).get().list().size());
        store.deleteRecord(e);
        assertNull(store.getRecord(cls, id));

        // A second entity, made by reflection and saved by its own save(), is removed by id,
        // leaving the table empty for the batch below.
        Entity other = cls.newInstance();
        other.save();
        store.deleteRecordById(cls, other.getId());
        List<Entity> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add(cls.newInstance());
            store.insertRecord(list.get(i));
        }
        // Deleting the first two of three leaves only the third, whose id the next line compares.
        store.deleteRecords(list.subList(0, 2));
        assertEquals(Arrays.asList(list.get(2).getId()), Arrays.asList(store.getAllRecords(cls).get(0).getId()));
        store.clearRecords(cls);
        assertEquals(0, store.getAllRecords(cls).size());
    }

    @Test
    public void profilesSettingsAndReadBack() throws Exception {
        // On a fresh install there is no settings row yet.
        assertNull(store.getSettings());
        // Inserted in the order 3, 1, 2, so the rows get ids 1, 2 and 3 while getSortedProfiles
        // must return p1, p2, p3 by sortOrder; thus id 3 holds p2 and p1 has id 2.
        for (int order : new int[]{3, 1, 2}) {
            DatabaseRecord p = new DatabaseRecord();
            p.setName("p" + order);
            p.setSortOrder(order);
            p.setUseHls(true);
            // 1L << 40 is 1099511627776, above the int range, to check that the column keeps all
            // 64 bits.
            p.setLastChannelId(1L << 40);
            p.insert();
        }
        AppConfig settings = new AppConfig();
        settings.setPreviousVersion(7);
        settings.setActiveProfileId(2L);
        settings.setStartOnBoot(true);
        settings.insert();

        // Clears the singletons but keeps the file, so the reads below come from disk through a
        // new manager.
        Singletons.reset();
        store = App.getDbManager();
        List<String> names = new ArrayList<>();
        for (DatabaseRecord p : store.getSortedProfiles()) names.add(p.getName());
        assertEquals(Arrays.asList("p1", "p2", "p3"), names);
        assertEquals(3, store.getAllProfiles().size());
        assertEquals("p2", store.getProfile(3L).getName());
        assertEquals(2L, (long) store.getProfileByName("p1").getId());
        // Raw SQL shows the stored form: the boolean as 1 and the long in full.
        assertEquals("1|1099511627776;", com.telvovia.stbemu.core.BootstrapTest.rows("SELECT USE_HLS, LAST_CHANNEL_ID FROM PROFILES WHERE _id = 1"));
        AppConfig read = store.getSettings();
        assertEquals(7, read.getPreviousVersion());
        assertEquals(2L, read.getActiveProfileId());
        assertTrue(read.getStartOnBoot());
        // A remote control key that was never set reads back as an empty string.
        assertEquals("", read.getRemoteControlKey());
        assertEquals("p3", store.getRecordWhere(DatabaseRecord.class, DBProfileDao.Properties.Name.eq("p3")).getName());
    }

    @Test
    public void sqliteErrorPostsDatabaseErrorEvent() {
        ErrorListener listener = new ErrorListener();
        EventBus.getDefault().register(listener);
        // Dropping the table makes the next load fail inside SQLite; the store must return an
        // empty list and post one event.
        store.getWritableDb().execSQL("DROP TABLE PORTAL_DATA");
        assertEquals(0, store.loadAllRecords(PortalDataEntry.class).size());
        EventBus.getDefault().unregister(listener);
        // The listener is unregistered before the check, so it collects only the event from this
        // load.
        assertEquals(1, listener.events.size());
    }

    public static class ErrorListener {
        final List<DatabaseErrorEvent> events = new ArrayList<>();

        @Subscribe
        public void onError(DatabaseErrorEvent event) {
            events.add(event);
        }
    }
}
