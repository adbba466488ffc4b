/*
 * Copies an Event between its fields and a SQLite row for the ActiveAndroid ORM: bindStatement
 * binds values into a prepared statement at the index looked up for each column name,
 * fillContentValues builds a name-to-value map, and loadFromCursor reads a query row back into the
 * fields. Each method first passes the model to superModelFiller when one is set, so parent
 * columns are handled before Event's own. The user column holds a serialized User or the User's
 * id, chosen on each call by ModelHelper.isSerializable.
 */
package ru.zendavex.data.event;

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

import ru.zendavex.data.user.User;

public class Event$$ActiveAndroidModelFiller extends ModelFiller {
    @Override
    public void bindStatement(Model model, SQLiteStatement stmt, Map<String, Integer> bindIndexes) {
        if (superModelFiller != null) superModelFiller.bindStatement(model, stmt, bindIndexes);
        ru.zendavex.data.event.Event entity = (ru.zendavex.data.event.Event) model;
        stmt.bindLong(bindIndexes.get("time"), entity.time);
        // A null user, type or attach leaves its index unbound here, whereas fillContentValues
        // writes an explicit null for each.
        if (entity.user != null) {
            if (ModelHelper.isSerializable(User.class)) {
                ModelHelper.setSerializable(stmt, bindIndexes, User.class, entity.user, "user");
            } else {
                stmt.bindLong(bindIndexes.get("user"), entity.user.getId());
            }
        }
        if (entity.type != null) stmt.bindString(bindIndexes.get("type"), entity.type.toString());
        // id is the server's event number, kept apart from the table's _id row key.
        stmt.bindLong(bindIndexes.get("id"), entity.id);
        if (entity.attach != null)
            stmt.bindString(bindIndexes.get("attach"), entity.attach.toString());
    }

    @Override
    public void fillContentValues(Model model, ContentValues out) {
        if (superModelFiller != null) superModelFiller.fillContentValues(model, out);
        ru.zendavex.data.event.Event entity = (ru.zendavex.data.event.Event) model;
        out.put("time", entity.time);
        if (entity.user != null) {
            if (ModelHelper.isSerializable(User.class)) {
                ModelHelper.setSerializable(out, User.class, entity.user, "user");
            } else {
                out.put("user", entity.user.getId());
            }
        } else {
            out.putNull("user");
        }
        if (entity.type != null) out.put("type", entity.type.toString());
        else out.putNull("type");
        out.put("id", entity.id);
        if (entity.attach != null) out.put("attach", entity.attach.toString());
        else out.putNull("attach");
    }

    @Override
    public void loadFromCursor(Model model, Cursor cursor) {
        if (superModelFiller != null) superModelFiller.loadFromCursor(model, cursor);
        // Columns are found by name, so their order in the query does not matter; a column missing
        // from the cursor gives index -1.
        List<String> columnsList = new ArrayList<String>(Arrays.asList(cursor.getColumnNames()));
        ru.zendavex.data.event.Event entity = (ru.zendavex.data.event.Event) model;
        entity.time = cursor.getLong(columnsList.indexOf("time"));
        if (ModelHelper.isSerializable(User.class)) {
            entity.user = (User) ModelHelper.getSerializable(cursor, User.class, columnsList.indexOf("user"));
        } else {
            entity.user = (User) ModelHelper.getModel(cursor, User.class, columnsList.indexOf("user"));
        }
        entity.type = cursor.getString(columnsList.indexOf("type"));
        entity.id = cursor.getInt(columnsList.indexOf("id"));
        entity.attach = cursor.getString(columnsList.indexOf("attach"));
    }
}
