/*
 * Key-value store for one owner that combines in-memory registered items with per-record rows in
 * the portal-data table. Reads and writes look in the map first, and keys not found there go to
 * the database, matched by record id, owner id and key. toJson covers only registered items and
 * evaluates their getters at call time.
 */
package com.telvovia.stbemu.upnp.portal;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Supplier;
import com.annimon.stream.Optional;
import com.telvovia.stbemu.DbManager;
import com.telvovia.stbemu.database.DBPortalDataDao;
import com.telvovia.stbemu.database.DatabaseRecord;
import com.telvovia.stbemu.database.PortalDataEntry;
import com.telvovia.stbemu.util.logging.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StbDataStore {
    public static final Logger log = Logger.getLogger(StbDataStore.class);

    /**
     * A key present here is never read from or written to the database, even if a row for it
     * exists.
     */
    private HashMap<String, StbDataItem<?>> values = new HashMap<>();
    private String ownerId;
    private DbManager session;

    public StbDataStore(String ownerId) {
        this.ownerId = ownerId;
        session = DbManager.getInstance();
    }

    /**
     * Replaces any existing item for the key without warning, unlike registerGetter and putValue.
     */
    public <T> void register(String key, Supplier<T> getter, Consumer<T> setter) {
        values.put(key, new StbDataItem<>(key, getter, setter));
    }

    public <T> void registerGetter(String key, Supplier<T> getter) {
        // On a duplicate key, the exception is thrown and caught at once, so only a stack trace is
        // printed, the original item stays and the caller is not told.
        if (values.containsKey(key))
            try {
                throw new IllegalArgumentException("STB data key " + key + " already exists");
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        else
            values.put(key, new StbDataItem<>(key, getter));
    }

    /**
     * A duplicate key throws to the caller. The item has no setter, so a later setValue for this
     * key only logs a warning.
     */
    public <T> void putValue(String key, T value) {
        if (values.containsKey(key))
            throw new IllegalArgumentException("STB data key " + key + " already exists");
        else
            values.put(key, new StbDataItem<>(key, value));
    }

    public Object getValue(DatabaseRecord owner, String key) {
        // For unregistered keys, a missing database row yields "" rather than null. A registered
        // getter may still return null.
        if (!values.containsKey(key)) {
            return queryPortalData(owner, key)
                    .map(EntityValueMapper.getInstance())
                    .orElse("");
        }

        return values.get(key).getValue();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        for (Map.Entry<String, StbDataItem<?>> kv : values.entrySet()) {
            try {
                // Each put is in its own try, so a JSONException on one entry skips only that key.
                // On Android's JSONObject, a null value removes the key rather than storing it.
                json.put(kv.getKey(), kv.getValue().getValue());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return json;
    }

    /**
     * Unregistered keys are saved to the database for this owner record. The cast is unchecked, so
     * the value's type is not verified against the item here.
     */
    public <V> void setValue(DatabaseRecord owner, String key, V value) {
        if (!values.containsKey(key)) {
            savePortalData(owner, key, value);
            return;
        }

        StbDataItem<V> item = (StbDataItem<V>) values.get(key);
        item.setValue(value);
    }

    /**
     * Returns the live map, so changes made through it alter what the store reads and writes.
     */
    public HashMap<String, StbDataItem<?>> getValues() {
        return values;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public Optional<PortalDataEntry> queryPortalData(DatabaseRecord entity, String key) {
        // Takes DbManager.getInstance() again instead of using the session field. The result is
        // empty when queryRecords yields nothing or no row matches.
        DbManager sesLoc = DbManager.getInstance();
        return sesLoc.queryRecords(PortalDataEntry.class).map(PortalDataLoader.create(this, entity, key));
    }

    PortalDataEntry findEntity(DatabaseRecord entity, String key, org.greenrobot.greendao.query.QueryBuilder qb) {
        // All three conditions must hold. greenDAO's unique() returns null for no match and throws
        // if several rows match.
        return (PortalDataEntry) qb
                .where(DBPortalDataDao.Properties.RecordId.eq(entity.getId()),
                        DBPortalDataDao.Properties.OwnerId.eq(getOwnerId()),
                        DBPortalDataDao.Properties.Key.eq(key))
                .unique();
    }

    /**
     * Updates the matching row or inserts a new one. The value is stored as String.valueOf, so 5
     * is saved and later read back as "5", and null becomes "null".
     */
    public <V> void savePortalData(DatabaseRecord entity, String key, V value) {
        Optional<PortalDataEntry> optExisting = queryPortalData(entity, key);
        log.debug("savePortalData() -> " + optExisting);

        if (optExisting.isPresent()) {
            PortalDataEntry existing = optExisting.get();
            existing.setValue(String.valueOf(value));
            existing.save();

        } else {
            PortalDataEntry record = new PortalDataEntry();
            record.setRecordId(entity.getId());
            record.setOwnerId(getOwnerId());
            record.setKey(key);
            record.setValue(String.valueOf(value));
            record.save();
        }
    }
}
