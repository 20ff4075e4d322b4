package com.telvovia.stbemu.interfaces;

/** A stored entity: its row id, null until the row is inserted. */
public interface DbTable {
    Long getId();
}
