package com.telvovia.stbemu.database;

import com.telvovia.stbemu.DbManager;
import com.telvovia.stbemu.interfaces.DbTable;

/** Base of the stored entities: the row id, and storing the row through DbManager. */
public abstract class Entity implements DbTable {
    private Long id;

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Updates the row, or inserts it when the entity has no id yet. */
    public void save() {
        DbManager.getInstance().saveRecord(this);
    }

    public void insert() {
        DbManager.getInstance().insertRecord(this);
    }
}
