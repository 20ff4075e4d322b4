package com.telvovia.stbemu.events;

/** Posted on the EventBus when the database fails with an SQLite error. */
public class DatabaseErrorEvent {
}
