/*
 * Tests a key-value store for one owner, "page". Keys registered with a getter (and an optional
 * setter) or put once stay in memory and are shared by all records. Any other key is saved in
 * PORTAL_DATA for each record and owner.
 */
package com.telvovia.stbemu.upnp.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.telvovia.stbemu.Singletons;
import com.telvovia.stbemu.core.BootstrapTest;
import com.telvovia.stbemu.database.DatabaseRecord;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StbDataStoreTest {
    @Test
    public void registeredKeysInMemoryOtherKeysPerProfileAndOwner() throws Exception {
        Singletons.freshInstall();
        DatabaseRecord one = new DatabaseRecord();
        one.insert();
        DatabaseRecord two = new DatabaseRecord();
        two.insert();
        StbDataStore store = new StbDataStore("page");
        int[] volume = {1};
        // The one-element array lets the lambdas read and change the value.
        store.register("volume", () -> volume[0], v -> volume[0] = v);
        store.registerGetter("model", () -> "MAG250");
        // A second getter for the same key leaves the first in place: "model" still reads MAG250.
        store.registerGetter("model", () -> "other");
        store.putValue("fixed", 5);
        try {
            // A key put with putValue cannot be put again.
            store.putValue("fixed", 6);
            fail();
        } catch (IllegalArgumentException expected) {
        }

        store.setValue(one, "volume", 7);
        // A key with only a getter ignores writes.
        store.setValue(one, "model", "ignored");
        // Registered keys do not depend on the record.
        assertEquals(7, store.getValue(two, "volume"));
        assertEquals("MAG250", store.getValue(one, "model"));
        JSONObject json = store.toJson();
        // toJson holds only the in-memory keys, 3 here; "channel" is not among them yet.
        assertEquals(3, json.length());
        assertEquals(7, json.get("volume"));
        assertEquals("MAG250", json.get("model"));
        assertEquals(5, json.get("fixed"));

        // A key never set reads as an empty string.
        assertEquals("", store.getValue(one, "channel"));
        store.setValue(one, "channel", 42);
        store.setValue(one, "channel", 43);
        // The second write replaces the first, and the value reads back as the string "43".
        assertEquals("43", store.getValue(one, "channel"));
        // Values are kept per record and per owner, so record two and owner "other" both read
        // empty.
        assertEquals("", store.getValue(two, "channel"));
        assertEquals("", new StbDataStore("other").getValue(one, "channel"));
        // Both writes left a single row, for record 1 and owner page.
        assertEquals("1|page|channel|43;", BootstrapTest.rows("SELECT RECORD_ID, OWNER_ID, KEY, VALUE FROM PORTAL_DATA"));
    }
}
