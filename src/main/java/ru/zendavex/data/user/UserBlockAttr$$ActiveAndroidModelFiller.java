/*
 * Maps UserBlockAttr's name, value and parent-block link to SQLite for the ORM: bindStatement and
 * fillContentValues write them, and loadFromCursor reads them back by column name. The parent
 * block is stored as its row id.
 */
package ru.zendavex.data.user;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.internal.ModelFiller;
import com.activeandroid.sebbia.internal.ModelHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Copies UserBlockAttr's columns to and from SQLite, as the ORM's generated fillers do.
 */
public class UserBlockAttr$$ActiveAndroidModelFiller extends ModelFiller {
    @java.lang.Override
    public void bindStatement(Model model, android.database.sqlite.SQLiteStatement statement, java.util.Map columnMap) {
        UserBlockAttr obj = (UserBlockAttr) model;
        if (obj.name != null) {
            statement.bindString((Integer) columnMap.get("name"), obj.name);
        }
        if (obj.mValue != null) {
            statement.bindString((Integer) columnMap.get("value"), obj.mValue);
        }
        if (obj.userBlock != null) {
            // The link is written as the block's row id, taken from getId.
            statement.bindLong((Integer) columnMap.get("userBlock"), obj.userBlock.getId());
        }
    }

    @java.lang.Override
    public void fillContentValues(Model model, android.content.ContentValues contentValues) {
        UserBlockAttr obj = (UserBlockAttr) model;
        // ContentValues accepts null here and writes NULL, whereas bindStatement skips a null name
        // or value.
        contentValues.put("name", obj.name);
        contentValues.put("value", obj.mValue);
        if (obj.userBlock != null) {
            contentValues.put("userBlock", obj.userBlock.getId());
        } else {
            contentValues.putNull("userBlock");
        }
    }

    @java.lang.Override
    public void loadFromCursor(Model model, android.database.Cursor cursor) {
        List columns = new ArrayList(Arrays.asList(cursor.getColumnNames()));
        UserBlockAttr obj = (UserBlockAttr) model;
        obj.name = cursor.getString(columns.indexOf("name"));
        obj.mValue = cursor.getString(columns.indexOf("value"));
        // The stored block id is turned back into a UserBlock through ModelHelper.
        obj.userBlock = (UserBlock) ModelHelper.getModel(cursor, UserBlock.class, columns.indexOf("userBlock"));
    }
}
