/*
 * Holds one named value, read either live through a getter or from a stored fixed value, and
 * written only through an optional setter.
 */
package com.telvovia.stbemu.upnp.portal;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.util.logging.Logger;

public class StbDataItem<T> {
    public static final Logger log = Logger.getLogger(StbDataItem.class);

    private String key;
    private Supplier<T> getter = null;
    private Consumer<T> setter = null;

    private T value = null;

    public StbDataItem(String key, Supplier<T> getter) {
        this.key = key;
        this.getter = getter;
        this.setter = null;
    }

    public StbDataItem(String key, Supplier<T> getter, Consumer<T> setter) {
        this.key = key;
        this.getter = getter;
        this.setter = setter;
    }

    public StbDataItem(String key, T value) {
        this.key = key;
        this.value = value;
    }

    /**
     * A getter takes precedence. Only the fixed-value constructor leaves getter null, so only that
     * form returns the stored field.
     */
    public T getValue() {
        if (getter == null)
            return value;

        return getter.get();
    }

    /**
     * The stored value field is never changed here. An item without a setter, including every
     * fixed-value item, only logs a warning and drops the write.
     */
    public void setValue(T value) {
        if (setter != null) {
            setter.accept(value);

        } else {
            log.warn("Setter for '" + key + "' not found!");
        }
    }
}
