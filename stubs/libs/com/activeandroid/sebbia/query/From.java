// Stand-in for the ActiveAndroid (sebbia fork) ORM, which no registry serves: the FROM part of a SELECT or
// DELETE, with where clauses (joined by AND), order and limit; arguments are bound as parameters.
package com.activeandroid.sebbia.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.sebbia.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike ActiveAndroid's From, this stub builds no joins, GROUP BY or HAVING and has no OR
 * chaining: where clauses are always joined by AND, with order, limit and offset, and every
 * argument is bound as a string parameter.
 */
public final class From<T extends Model> {
    private final Class<T> table;
    private final boolean delete;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();
    private String orderBy;
    private String limit;
    private String offset;

    From(Class<T> table, boolean delete) {
        this.table = table;
        this.delete = delete;
    }

    static String arg(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        }
        if (value instanceof Model) {
            return String.valueOf(((Model) value).getId());
        }
        return String.valueOf(value);
    }

    public From<T> where(String clause, Object... values) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append("(").append(clause).append(")");
        for (Object value : values) {
            args.add(arg(value));
        }
        return this;
    }

    public From<T> orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public From<T> limit(int limit) {
        return limit(String.valueOf(limit));
    }

    public From<T> limit(String limit) {
        this.limit = limit;
        return this;
    }

    public From<T> offset(int offset) {
        this.offset = String.valueOf(offset);
        return this;
    }

    private String sql(String what) {
        StringBuilder sql = new StringBuilder(what).append(" FROM ").append(Model.tableName(table));
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        if (offset != null) {
            sql.append(" OFFSET ").append(offset);
        }
        return sql.toString();
    }

    public <R> R execute() {
        SQLiteDatabase db = Model.database(table);
        if (delete) {
            db.execSQL(sql("DELETE"), args.toArray());
            Model.forget(table);
            return null;
        }
        try (Cursor cursor = db.rawQuery(sql("SELECT *"), args.toArray(new String[0]))) {
            @SuppressWarnings("unchecked")
            R list = (R) Model.fromCursor(table, cursor);
            return list;
        }
    }

    public <R> R executeSingle() {
        limit(1);
        List<T> list = execute();
        @SuppressWarnings("unchecked")
        R first = list.isEmpty() ? null : (R) list.get(0);
        return first;
    }

    public int count() {
        try (Cursor cursor = Model.database(table).rawQuery(sql("SELECT COUNT(*)"), args.toArray(new String[0]))) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public boolean exists() {
        return count() > 0;
    }
}
