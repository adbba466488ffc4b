/*
 * Copies an Album's columns between the model object and SQLite three ways: into ContentValues,
 * out of a Cursor, and into a compiled SQLiteStatement. Each method first hands the entity to
 * superModelFiller when one is set, so inherited columns are handled before Album's own. All three
 * methods use the same column names, so a renamed column must change in each of them. User and
 * OtherUser references go through ModelHelper: they are either serialized into the column or
 * stored as the referenced row id and loaded again by getModel.
 */
package ru.zendavex.data.user.photo;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.internal.ModelFiller;
import com.activeandroid.sebbia.internal.ModelHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;

public class Album$$ActiveAndroidModelFiller extends ModelFiller {

    /**
     * The parent filler runs first so that inherited columns are written too.
     */
    public void fillContentValues(Model entity, ContentValues values) {
        if (superModelFiller != null) {
            superModelFiller.fillContentValues(entity, values);
        }

        // The cast requires the entity to be an Album; any other Model subclass throws
        // ClassCastException here.
        Album object = (Album) entity;
        values.put("locked", object.locked);
        values.put("intim", object.intim);
        // A reference is stored as the referenced row's id unless its type is serializable. A null
        // reference writes SQL NULL.
        if(object.user != null){
            if(ModelHelper.isSerializable(User.class)) {
                ModelHelper.setSerializable(values, User.class, object.user, "user");
            } else {
                // getId() returns a Long, so an unsaved User with a null id also ends up as NULL
                // in this column.
                values.put("user", object.user.getId());
            }
        } else {
            values.putNull("user");
        }
		if(object.passCRC != null){
			values.put("passCRC", object.passCRC.toString());
		} else {
			values.putNull("passCRC");
		}
        if(object.otherUser != null){
            if(ModelHelper.isSerializable(OtherUser.class)) {
                ModelHelper.setSerializable(values, OtherUser.class, object.otherUser, "otherUser");
            } else {
                values.put("otherUser", object.otherUser.getId());
            }
        } else {
            values.putNull("otherUser");
        }
		if(object.name != null){
			values.put("name", object.name.toString());
		} else {
			values.putNull("name");
		}
        // isMain and isSystem are put as Boolean values; loadFromCursor reads them back as
        // integers and treats any nonzero value as true.
        values.put("isMain", object.isMain);
        // This is the album id from JSON; the row id "_id" is not written by this method.
        values.put("id", object.id);
        values.put("type", object.type);
        values.put("isSystem", object.isSystem);
        values.put("cover_id", object.cover_id);
		if(object.cover != null){
			values.put("cover", object.cover.toString());
		} else {
			values.putNull("cover");
		}
        // The field systemAlbumType maps to the short column name "sys", and the other two methods
        // use the same name.
        values.put("sys", object.systemAlbumType);
    }

    public void loadFromCursor(Model entity, Cursor cursor) {
        if (superModelFiller != null) {
            superModelFiller.loadFromCursor(entity, cursor);
        }

        // Columns are looked up by name, so the cursor's column order does not matter.
        List<String> columnsList = new ArrayList<String>(Arrays.asList(cursor.getColumnNames()));

        Album object = (Album) entity;
        object.locked = cursor.getInt(columnsList.indexOf("locked"));
        object.intim = cursor.getInt(columnsList.indexOf("intim"));
        if(ModelHelper.isSerializable(User.class)) {
            object.user = (User) ModelHelper.getSerializable(cursor, User.class, columnsList.indexOf("user"));
        } else {
            // The column holds the User's row id, and getModel turns that id back into a User
            // object.
            object.user = (User) ModelHelper.getModel(cursor, User.class, columnsList.indexOf("user"));
        }
        // A NULL column reads back as null here, which matches the putNull written by
        // fillContentValues.
        object.passCRC = cursor.getString(columnsList.indexOf("passCRC"));
        if(ModelHelper.isSerializable(OtherUser.class)) {
            object.otherUser = (OtherUser) ModelHelper.getSerializable(cursor, OtherUser.class, columnsList.indexOf("otherUser"));
        } else {
            object.otherUser = (OtherUser) ModelHelper.getModel(cursor, OtherUser.class, columnsList.indexOf("otherUser"));
        }
        object.name = cursor.getString(columnsList.indexOf("name"));
        // Booleans are stored as integers, and any nonzero value reads as true.
        object.isMain = cursor.getInt(columnsList.indexOf("isMain")) != 0;
        // The row id "_id" is not set here, so "id" only restores the JSON album id.
        object.id = cursor.getInt(columnsList.indexOf("id"));
        object.type = cursor.getInt(columnsList.indexOf("type"));
        object.isSystem = cursor.getInt(columnsList.indexOf("isSystem")) != 0;
        object.cover_id = cursor.getInt(columnsList.indexOf("cover_id"));
        object.cover = cursor.getString(columnsList.indexOf("cover"));
        object.systemAlbumType = cursor.getInt(columnsList.indexOf("sys"));
    }

    /**
     * Unlike fillContentValues, null references and null strings are not bound here. Their
     * parameters get no value from this method.
     */
    public void bindStatement(Model entity, SQLiteStatement statement, Map<String, Integer> columns) {
        if (superModelFiller != null) {
            superModelFiller.bindStatement(entity, statement, columns);
        }

        Album object = (Album) entity;
		// columns maps each column name to its parameter index; a name missing from the map gives
		// null, and unboxing it throws NullPointerException.
		statement.bindLong(columns.get("locked"), object.locked);
		statement.bindLong(columns.get("intim"), object.intim);
		if(object.user != null){
            if(ModelHelper.isSerializable(User.class)) {
                ModelHelper.setSerializable(statement, columns, User.class, object.user, "user");
            } else {
                // getId() is unboxed to a long, so the referenced User must already have a row id.
                statement.bindLong(columns.get("user"), object.user.getId());
            }
        }
		if(object.passCRC != null){
			statement.bindString(columns.get("passCRC"), object.passCRC.toString());
		}
		if(object.otherUser != null){
            if(ModelHelper.isSerializable(OtherUser.class)) {
                ModelHelper.setSerializable(statement, columns, OtherUser.class, object.otherUser, "otherUser");
            } else {
                statement.bindLong(columns.get("otherUser"), object.otherUser.getId());
            }
        }
		if(object.name != null){
			statement.bindString(columns.get("name"), object.name.toString());
		}
		// Booleans are bound as 1 or 0, which matches the != 0 check in loadFromCursor.
		statement.bindLong(columns.get("isMain"), object.isMain ? 1L : 0L);
		// As in fillContentValues, only the JSON album id is bound; "_id" is left to the
		// statement's own handling.
		statement.bindLong(columns.get("id"), object.id);
		statement.bindLong(columns.get("type"), object.type);
		statement.bindLong(columns.get("isSystem"), object.isSystem ? 1L : 0L);
		statement.bindLong(columns.get("cover_id"), object.cover_id);
		if(object.cover != null){
			statement.bindString(columns.get("cover"), object.cover.toString());
		}
		// systemAlbumType is bound under "sys" to match the name used in fillContentValues and
		// loadFromCursor.
		statement.bindLong(columns.get("sys"), object.systemAlbumType);
    }

}
