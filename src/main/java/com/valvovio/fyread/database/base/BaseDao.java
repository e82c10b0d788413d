/*
 * Maps rows of one table to instances of T by reflection, with the entity class taken from the
 * subclass's generic superclass. Reads go through getList, which builds a new T from each cursor
 * row in fromCursor. Writes build ContentValues in toValues from the table's column list, which is
 * fetched once and cached. Both directions find a column's field through fieldFor, which checks
 * ALIASES first. Every query closes its cursor and calls closeDatabase in a finally block.
 */
package com.valvovio.fyread.database.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.valvovio.fyread.database.DatabaseManager;
import com.valvovio.fyread.database.SqlBinder;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 通用Dao：表的列与实体T的同名字段对应，名字不同的见 ALIASES。子类须写成 extends BaseDao&lt;实体&gt;。
 */
public class BaseDao<T> {

    /**
     * 列名 -> 字段名（依次取实体中存在的第一个）。只有列名的一项表示该列不对应字段，写入时取默认值。
     */
    private static final String[][] ALIASES = {
            {"rd_charIndex", "start_word"},
            {"rd_text", "line_text"},
            {"rd_time", "submit_time", "read_time"},
            {"last_read_chapter_index", "cindex"},
            {"all_chapter_count", "all_chapter"},
            {"surplus_chapter_count", "surplus"},
            {"surplus"},
            {"recommend_sign", "is_recommend"},
            {"month_sign", "month_vip"},
            {"finish_status", "is_finish"}};

    /**
     * Used only to get the DatabaseManager instance; transient leaves it out of Java
     * serialization.
     */
    protected transient Context context;
    private String table;
    /**
     * Entity class; each row creates a new instance through its no-argument constructor.
     */
    private Class<T> type;
    /**
     * Column names of table, loaded on the first write and never refreshed, so a column added
     * later in the process is not written by this instance.
     */
    private String[] columns;

    @SuppressWarnings("unchecked")
    public BaseDao(String table, Context context) {
        this.table = table;
        this.context = context;
        // Works only when the concrete class extends BaseDao with a concrete type argument;
        // creating BaseDao itself, or going through a generic subclass, makes a cast here throw
        // ClassCastException.
        type = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public long insert(T entity) {
        return DatabaseManager.getInstance(context).insert(table, toValues(entity));
    }

    public long replace(T entity) {
        return DatabaseManager.getInstance(context).replace(table, toValues(entity));
    }

    public int delete(String whereClause, String[] whereArgs) {
        return DatabaseManager.getInstance(context).delete(table, whereClause, whereArgs);
    }

    /**
     * 查询结果的第一行，没有则返回 null
     */
    public T rawQuery(String sql, String[] args) {
        List<T> list = getList(sql, args);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<T> getList(String sql, String[] args) {
        DatabaseManager manager = DatabaseManager.getInstance(context);
        Cursor cursor = null;
        try {
            cursor = manager.rawQuery(sql, args);
            List<T> list = new ArrayList<>();
            // The cursor starts before the first row, so an empty result gives an empty list,
            // never null.
            while (cursor.moveToNext()) {
                list.add(fromCursor(cursor));
            }
            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Runs even when the query or the row mapping throws.
            manager.closeDatabase();
        }
    }

    private T fromCursor(Cursor cursor) {
        try {
            // T needs an accessible no-argument constructor; if reflection fails, the error is
            // rethrown as IllegalStateException.
            T entity = type.newInstance();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                Field field = fieldFor(cursor.getColumnName(i));
                // Columns with no matching field, and NULL values, leave the field as the
                // constructor set it, for example 0 for an int.
                if (field == null || cursor.isNull(i)) {
                    continue;
                }
                Class<?> t = field.getType();
                // Only primitive int, long and float fields and Date fields are read as those
                // types; any other field type receives cursor.getString, so it must accept a
                // String.
                if (t == int.class) {
                    field.setInt(entity, cursor.getInt(i));
                } else if (t == long.class) {
                    field.setLong(entity, cursor.getLong(i));
                } else if (t == float.class) {
                    field.setFloat(entity, cursor.getFloat(i));
                } else if (t == Date.class) {
                    field.set(entity, SqlBinder.readDate(cursor, i));
                } else {
                    field.set(entity, cursor.getString(i));
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 只写入表中有的列；值为 null 的列不写，取列的默认值
     */
    private ContentValues toValues(T entity) {
        ContentValues values = new ContentValues();
        try {
            for (String column : getColumns()) {
                Field field = fieldFor(column);
                // Primitive fields come back boxed from get, which is what the instanceof checks
                // below test for.
                Object value = field == null ? null : field.get(entity);
                if (value instanceof Integer) {
                    values.put(column, (Integer) value);
                } else if (value instanceof Long) {
                    values.put(column, (Long) value);
                } else if (value instanceof Float) {
                    values.put(column, (Float) value);
                } else if (value instanceof Date) {
                    values.put(column, ((Date) value).getTime());
                } else if (value != null) {
                    // Any other type, String included, is stored as its toString form.
                    values.put(column, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private String[] getColumns() {
        if (columns == null) {
            DatabaseManager manager = DatabaseManager.getInstance(context);
            Cursor cursor = null;
            try {
                // LIMIT 0 returns no rows but still gives the full list of column names.
                cursor = manager.rawQuery("SELECT * FROM " + table + " LIMIT 0", null);
                columns = cursor.getColumnNames();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                manager.closeDatabase();
            }
        }
        return columns;
    }

    private Field fieldFor(String column) {
        // This default makes the loop below try the column name itself as the field name.
        String[] names = {column, column};
        for (String[] alias : ALIASES) {
            // Example: column rd_time tries field submit_time and then read_time; column surplus
            // matches the one-element entry, so the loop below has nothing to try and returns
            // null.
            if (alias[0].equals(column)) {
                names = alias;
            }
        }
        for (int i = 1; i < names.length; i++) {
            try {
                Field field = type.getDeclaredField(names[i]);
                // Lets private fields be read and written.
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // 实体没有这个字段，试下一个
            }
        }
        return null;
    }
}
