/*
 * Maps Meeting's three persisted columns, type, createTime and meetingId, between the object and
 * SQLite: from a query cursor, onto a prepared statement, or into ContentValues. Each method first
 * hands the entity to superModelFiller when one is set, so any parent-class columns are handled
 * before these three.
 */
package ru.zendavex.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.internal.ModelFiller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Meeting$$ActiveAndroidModelFiller extends ModelFiller {
    @Override
    public void loadFromCursor(Model entity, Cursor cursor) {
        if (superModelFiller != null) {
            superModelFiller.loadFromCursor(entity, cursor);
        }
        // Indices are looked up by column name on each call, so the cursor may list its columns in
        // any order.
        List<String> columnsOrdered = new ArrayList<String>(
                Arrays.asList(cursor.getColumnNames()));
        Meeting typedEntity = (Meeting) entity;
        typedEntity.type = cursor.getInt(columnsOrdered.indexOf("type"));
        typedEntity.createTime = cursor.getLong(columnsOrdered.indexOf("createTime"));
        typedEntity.meetingId = cursor.getInt(columnsOrdered.indexOf("meetingId"));
    }

    @Override
    public void bindStatement(Model entity, SQLiteStatement statement,
                              Map<String, Integer> columnsMap) {
        if (superModelFiller != null) {
            superModelFiller.bindStatement(entity, statement, columnsMap);
        }
        Meeting typedEntity = (Meeting) entity;
        // columnsMap gives each column's parameter index. A name missing from it yields null, and
        // unboxing that null throws NullPointerException.
        statement.bindLong(columnsMap.get("type"), typedEntity.getType());
        statement.bindLong(columnsMap.get("createTime"), typedEntity.getCreateTime());
        statement.bindLong(columnsMap.get("meetingId"), typedEntity.getMeetingId());
    }

    @Override
    public void fillContentValues(Model entity, ContentValues values) {
        if (superModelFiller != null) {
            superModelFiller.fillContentValues(entity, values);
        }
        Meeting typedEntity = (Meeting) entity;
        values.put("type", typedEntity.getType());
        values.put("createTime", typedEntity.getCreateTime());
        values.put("meetingId", typedEntity.getMeetingId());
    }
}
