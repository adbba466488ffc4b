/*
 * Copies the persisted columns of an Event between the entity and SQLite: loadFromCursor reads a
 * query row by column name, bindStatement binds the fields to a prepared statement, and
 * fillContentValues puts them into ContentValues. When superModelFiller is set, each method lets
 * it handle the superclass columns first. The user reference is stored either in serialized form
 * or as the referenced row's id, depending on ModelHelper.isSerializable.
 */
package ru.zendavex.data;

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

public class Event$$ActiveAndroidModelFiller extends ModelFiller  {
	@Override
	public void loadFromCursor(Model entity, Cursor cursor) {
		if(superModelFiller != null) superModelFiller.loadFromCursor(entity, cursor);
		// Columns are found by name, so their order in the query does not matter.
		List<String> columnsOrdered = new ArrayList<String>(Arrays.asList(cursor.getColumnNames()));
		ru.zendavex.data.Event typedEntity = (ru.zendavex.data.Event)entity;
		typedEntity.type = cursor.getString(columnsOrdered.indexOf("type"));
		typedEntity.time = cursor.getLong(columnsOrdered.indexOf("time"));
		if(ModelHelper.isSerializable(ru.zendavex.data.user.User.class)) {
			typedEntity.user = (ru.zendavex.data.user.User) ModelHelper.getSerializable(cursor, ru.zendavex.data.user.User.class, columnsOrdered.indexOf("user"));
		} else {
			// Without serialization the column holds the referenced row's id, which
			// ModelHelper.getModel resolves to a User.
			typedEntity.user = (ru.zendavex.data.user.User) ModelHelper.getModel(cursor, ru.zendavex.data.user.User.class, columnsOrdered.indexOf("user"));
		}

		typedEntity.id = cursor.getInt(columnsOrdered.indexOf("id"));
		typedEntity.attach = cursor.getString(columnsOrdered.indexOf("attach"));
	}

	@Override
	public void bindStatement(Model entity, SQLiteStatement statement, Map<String, Integer> columns) {
		// columns must map every name used here to a bind position; a missing name unboxes null
		// and throws NullPointerException.
		if(superModelFiller != null) superModelFiller.bindStatement(entity, statement, columns);
		ru.zendavex.data.Event typedEntity = (ru.zendavex.data.Event)entity;
		// A null type or attach is left unbound here, whereas fillContentValues writes an explicit
		// NULL for it.
		if(typedEntity.type != null) {
			statement.bindString(columns.get("type"), typedEntity.type.toString());
		}
		statement.bindLong(columns.get("time"), typedEntity.time);
		if(typedEntity.user != null) {
			if(ModelHelper.isSerializable(ru.zendavex.data.user.User.class)) {
				ModelHelper.setSerializable(statement, columns, ru.zendavex.data.user.User.class, typedEntity.user, "user");
			} else {
				statement.bindLong(columns.get("user"), (long)typedEntity.user.getId());
			}
		}

		statement.bindLong(columns.get("id"), typedEntity.id);
		if(typedEntity.attach != null) {
			statement.bindString(columns.get("attach"), typedEntity.attach.toString());
		}
	}

	@Override
	public void fillContentValues(Model entity, ContentValues values) {
		// Every column gets an entry here, so an update through these values clears fields that
		// are null on the entity.
		if(superModelFiller != null) superModelFiller.fillContentValues(entity, values);
		ru.zendavex.data.Event typedEntity = (ru.zendavex.data.Event)entity;
		if(typedEntity.type != null) {
			values.put("type", typedEntity.type.toString());
		} else {
			values.putNull("type");
		}
		values.put("time", typedEntity.time);
		if(typedEntity.user != null) {
			if(ModelHelper.isSerializable(ru.zendavex.data.user.User.class)) {
				ModelHelper.setSerializable(values, ru.zendavex.data.user.User.class, typedEntity.user, "user");
			} else {
				// The referenced user's row id becomes the foreign key value.
				values.put("user", typedEntity.user.getId());
			}
		} else {
			values.putNull("user");
		}

		values.put("id", typedEntity.id);
		if(typedEntity.attach != null) {
			values.put("attach", typedEntity.attach.toString());
		} else {
			values.putNull("attach");
		}
	}

}
