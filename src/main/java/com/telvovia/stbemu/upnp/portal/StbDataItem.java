package com.telvovia.stbemu.upnp.portal;

import com.a.a.a.b_2;
import com.a.a.a.f_2;
import com.telvovia.stbemu.util.logging.Logger;

public class StbDataItem<T> {
    public static final Logger log = Logger.getLogger(StbDataItem.class);

    private String key;
    private f_2<T> getter = null;
    private b_2<T> setter = null;

    private T value = null;

    public StbDataItem(String key, f_2<T> getter) {
        this.key = key;
        this.getter = getter;
        this.setter = null;
    }

    public StbDataItem(String key, f_2<T> getter, b_2<T> setter) {
        this.key = key;
        this.getter = getter;
        this.setter = setter;
    }

    public StbDataItem(String key, T value) {
        this.key = key;
        this.value = value;
    }

    /**
     * A getter, when present, always wins. The stored value is returned only for items built
     * without one.
     */
    public T getValue() {
        if (getter == null)
            return value;

        return getter.b();
    }

    /**
     * Without a setter this only logs a warning. The stored value is never changed here.
     */
    public void setValue(T value) {
        if (setter != null) {
            setter.a(value);

        } else {
            log.warn("Setter for '" + key + "' not found!");
        }
    }
}
