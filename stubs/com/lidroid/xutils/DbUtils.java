/* Stand-in for xUtils 2 (not served by any registry): stores objects in SQLite, one table per class (its name with '.' as '_'), one column per field of a simple type. */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Each public call rebuilds a Table description of the entity class by reflection. saveAll then
 * creates that table if needed and writes field values through putValue. findAll and deleteAll
 * first check sqlite_master, and findAll reads the columns back through readValue into objects
 * made with the no-argument constructor.
 */
public class DbUtils {

    private static final String DB_NAME = "xUtils.db";

    private final SQLiteDatabase database;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Each call opens the database again and returns a new instance, unlike xUtils 2, which keeps
     * one DbUtils per database name and hands back that same one.
     */
    public static DbUtils create(Context context) {
        return new DbUtils(context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null));
    }

    /**
     * Inserts every entity in one transaction, creating the table first if needed. An integer id
     * field left at 0 (or null) gets the generated row id.
     */
    public void saveAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        try {
            database.beginTransaction();
            try {
                for (Object entity : entities) {
                    Table table = Table.of(entity.getClass());
                    database.execSQL(table.createSql());
                    ContentValues values = new ContentValues();
                    for (Field field : table.columns) {
                        Object value = field.get(entity);
                        if (field == table.idField && table.autoId
                                && (value == null || ((Number) value).longValue() == 0)) {
                            continue;
                        }
                        putValue(values, "\"" + field.getName() + "\"", value);
                    }
                    long rowId = database.insertOrThrow(table.quotedName(), null, values);
                    if (table.idField != null && table.autoId) {
                        setId(table.idField, entity, rowId);
                    }
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (SQLException | IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    /** Null when the class's table does not exist yet; otherwise the matching rows, maybe none. */
    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        Table table = Table.of(selector.getEntityType());
        try {
            if (!tableExists(table)) {
                return null;
            }
            String sql = "SELECT * FROM " + table.quotedName();
            String whereClause = selector.getWhereClause();
            if (whereClause != null) {
                sql += " WHERE " + whereClause;
            }
            List<T> result = new ArrayList<T>();
            Cursor cursor = database.rawQuery(sql, selector.getWhereArgs());
            try {
                Constructor<?> constructor = selector.getEntityType().getDeclaredConstructor();
                constructor.setAccessible(true);
                while (cursor.moveToNext()) {
                    Object entity = constructor.newInstance();
                    for (Field field : table.columns) {
                        int index = cursor.getColumnIndex(field.getName());
                        if (index >= 0 && !cursor.isNull(index)) {
                            field.set(entity, readValue(cursor, index, field.getType()));
                        }
                    }
                    result.add((T) entity);
                }
            } finally {
                cursor.close();
            }
            return result;
        } catch (SQLException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
    }

    /** Deletes every row of the class's table; nothing happens when there is no table. */
    public void deleteAll(Class<?> entityType) throws DbException {
        Table table = Table.of(entityType);
        try {
            if (tableExists(table)) {
                database.execSQL("DELETE FROM " + table.quotedName());
            }
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public void close() {
        database.close();
    }

    private boolean tableExists(Table table) {
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[] {table.name});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Character) {
            values.put(column, String.valueOf(value));
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).longValue());
        } else {
            values.put(column, (byte[]) value);
        }
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            return text.isEmpty() ? '\0' : text.charAt(0);
        } else if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        return cursor.getBlob(index);
    }

    private static void setId(Field idField, Object entity, long rowId) throws IllegalAccessException {
        Class<?> type = idField.getType();
        if (type == int.class || type == Integer.class) {
            idField.set(entity, (int) rowId);
        } else {
            idField.set(entity, rowId);
        }
    }

    /**
     * Columns are the non-static, non-transient fields of simple types, the superclasses' too.
     * A field named "id" or "_id" is the primary key (generated when it is an int or long); a
     * class without one gets a hidden generated "id" column.
     */
    private static final class Table {
        final String name;
        final List<Field> columns = new ArrayList<Field>();
        Field idField;
        boolean autoId;

        private Table(Class<?> type) {
            name = type.getName().replace('.', '_');
            List<Class<?>> hierarchy = new ArrayList<Class<?>>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                hierarchy.add(0, c);
            }
            for (Class<?> c : hierarchy) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || columnType(field.getType()) == null) {
                        continue;
                    }
                    field.setAccessible(true);
                    columns.add(field);
                    if (idField == null && ("id".equals(field.getName()) || "_id".equals(field.getName()))) {
                        idField = field;
                        Class<?> idType = field.getType();
                        autoId = idType == int.class || idType == Integer.class
                                || idType == long.class || idType == Long.class;
                    }
                }
            }
        }

        static Table of(Class<?> type) {
            return new Table(type);
        }

        String quotedName() {
            return "\"" + name + "\"";
        }

        String createSql() {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quotedName()).append(" (");
            if (idField == null) {
                sql.append("\"id\" INTEGER PRIMARY KEY AUTOINCREMENT");
            }
            for (Field field : columns) {
                if (sql.charAt(sql.length() - 1) != '(') {
                    sql.append(", ");
                }
                sql.append('"').append(field.getName()).append("\" ");
                if (field == idField) {
                    sql.append(autoId ? "INTEGER PRIMARY KEY AUTOINCREMENT" : columnType(field.getType()) + " PRIMARY KEY");
                } else {
                    sql.append(columnType(field.getType()));
                }
            }
            return sql.append(')').toString();
        }

        private static String columnType(Class<?> type) {
            if (type == String.class || type == char.class || type == Character.class) {
                return "TEXT";
            } else if (type == boolean.class || type == Boolean.class || type == byte.class || type == Byte.class
                    || type == short.class || type == Short.class || type == int.class || type == Integer.class
                    || type == long.class || type == Long.class) {
                return "INTEGER";
            } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
                return "REAL";
            } else if (type == byte[].class) {
                return "BLOB";
            }
            return null;
        }
    }
}
