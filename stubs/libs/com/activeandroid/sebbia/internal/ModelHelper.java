// Stand-in for the ActiveAndroid (sebbia fork) ORM, which no registry serves: helpers the generated fillers
// call. No type serializers are registered, so references are stored as the referenced row's id.
package com.activeandroid.sebbia.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.activeandroid.sebbia.Model;

import java.util.Map;

public final class ModelHelper {
    private ModelHelper() {
    }

    public static boolean isSerializable(Class<?> type) {
        return false;
    }

    public static void setSerializable(SQLiteStatement statement, Map columnMap, Class<?> type, Object value, String column) {
        throw new IllegalArgumentException("no serializer for " + type);
    }

    public static void setSerializable(ContentValues values, Class<?> type, Object value, String column) {
        throw new IllegalArgumentException("no serializer for " + type);
    }

    public static Object getSerializable(Cursor cursor, Class<?> type, int columnIndex) {
        throw new IllegalArgumentException("no serializer for " + type);
    }

    public static Model getModel(Cursor cursor, Class<? extends Model> type, int columnIndex) {
        if (columnIndex < 0 || cursor.isNull(columnIndex)) {
            return null;
        }
        return Model.load(type, cursor.getLong(columnIndex));
    }
}
