/*
 * Implements greenDAO's binding and loading for all of the project's DAOs by reflection. The
 * constructor resolves one Field per property, and that array's index is the column position
 * throughout: bindValues binds fields[i] at parameter i + 1, readEntity reads it at offset + i,
 * and createTableSql writes columns in the same order. Keys are the Entity id: a null id marks a
 * new row, and an insert writes the new row id back.
 */
package com.telvovia.stbemu.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * Base of the project's DAOs: each property of a DAO's Properties is the entity field of the same name,
 * stored in a column of the upper-case underscored name ("_id" for the key). Strings are TEXT; numbers
 * and booleans (1 or 0) are INTEGER. A NULL column leaves the field's initial value.
 */
abstract class EntityDao<T extends Entity> extends org.greenrobot.greendao.AbstractDao<T, Long> {
    private final Class<T> type;
    private final Field[] fields;

    EntityDao(DaoConfig config, DaoSession session, Class<T> type) {
        super(config, session);
        this.type = type;
        fields = new Field[config.properties.length];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = field(type, config.properties[i].name);
        }
    }

    static Property property(Class<?> entity, int ordinal, String name) {
        // The field's type becomes the property type, which decides TEXT or INTEGER, and ordinal 0
        // is always the key "_id". For example, "lastCheckTime" becomes "last_Check_Time" and then
        // "LAST_CHECK_TIME".
        return new Property(ordinal, field(entity, name).getType(), name, ordinal == 0,
                ordinal == 0 ? "_id" : name.replaceAll("([A-Z])", "_$1").toUpperCase(Locale.US));
    }

    private static Field field(Class<?> cls, String name) {
        // Walks up the superclasses so that "id", declared on Entity, is found for every entity.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new DaoException("No field " + name + " in " + cls);
    }

    static String createTableSql(DaoConfig config, boolean ifNotExists) {
        // For DBUpdateNewsDao with ifNotExists true, this yields CREATE TABLE IF NOT EXISTS
        // "UPDATE_NEWS" ("_id" INTEGER PRIMARY KEY, "UPDATE_ID" INTEGER, "LANGUAGE" TEXT, "TEXT"
        // TEXT).
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(ifNotExists ? "IF NOT EXISTS \"" : "\"")
                .append(config.tablename).append("\" (");
        for (Property p : config.properties) {
            // Only ordinal 0 skips the leading comma, so the key property must come first in
            // config.properties.
            sql.append(p.ordinal == 0 ? "" : ", ").append('"').append(p.columnName).append(p.type == String.class ? "\" TEXT" : "\" INTEGER")
                    .append(p.primaryKey ? " PRIMARY KEY" : "");
        }
        return sql.append(')').toString();
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, T entity) {
        // Statements are reused between rows, so clearing first makes a null field bind as NULL
        // instead of the previous row's value.
        stmt.clearBindings();
        try {
            for (int i = 0; i < fields.length; i++) {
                Object value = fields[i].get(entity);
                if (value instanceof String) {
                    stmt.bindString(i + 1, (String) value);
                } else if (value instanceof Boolean) {
                    stmt.bindLong(i + 1, (Boolean) value ? 1 : 0);
                } else if (value != null) {
                    // Every remaining field must be a Number; int, long and their boxed forms all
                    // bind through longValue.
                    stmt.bindLong(i + 1, ((Number) value).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new DaoException(e);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected T readEntity(Cursor cursor, int offset) {
        try {
            // Each entity class needs a no-argument constructor.
            T entity = type.getDeclaredConstructor().newInstance();
            readEntity(cursor, entity, offset);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new DaoException(e);
        }
    }

    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        try {
            for (int i = 0; i < fields.length; i++) {
                int column = offset + i;
                // When an existing entity is refreshed, a NULL column keeps that entity's current
                // value rather than clearing it.
                if (cursor.isNull(column)) continue;
                Class<?> t = fields[i].getType();
                if (t == String.class) {
                    fields[i].set(entity, cursor.getString(column));
                } else if (t == boolean.class) {
                    fields[i].set(entity, cursor.getLong(column) != 0);
                } else if (t == int.class) {
                    fields[i].set(entity, cursor.getInt(column));
                } else {
                    // Every other type, such as long and Long, is read with getLong.
                    fields[i].set(entity, cursor.getLong(column));
                }
            }
        } catch (IllegalAccessException e) {
            throw new DaoException(e);
        }
    }

    @Override
    protected Long updateKeyAfterInsert(T entity, long rowId) {
        // Writing the row id back makes a later save() update this row instead of inserting
        // another.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(T entity) {
        return entity.getId();
    }

    @Override
    protected boolean hasKey(T entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
