/*
 * Copies the persisted columns of a chat message between a ChatMessage and SQLite in three
 * directions: loadFromCursor fills the fields from a query row, bindStatement binds them to a
 * prepared statement, and fillContentValues puts them into a ContentValues map. Each method first
 * hands the entity to superModelFiller when one is set, so columns declared by a superclass are
 * handled before the message's own. Booleans travel as 0 or 1 integers. otherUser is stored either
 * in serialized form or as the id of the referenced row, depending on ModelHelper.isSerializable.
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

public class ChatMessage$$ActiveAndroidModelFiller extends ModelFiller  {
	@Override
	public void loadFromCursor(Model entity, Cursor cursor) {
		if(superModelFiller != null) superModelFiller.loadFromCursor(entity, cursor);
		// Column positions are looked up by name rather than assumed, so the row may come from a
		// query with any column order; the list gives indexOf over the cursor's names.
		List<String> columnsOrdered = new ArrayList<String>(Arrays.asList(cursor.getColumnNames()));
		ru.zendavex.data.ChatMessage typedEntity = (ru.zendavex.data.ChatMessage)entity;
		// SQLite has no boolean type, so any nonzero integer reads as true: a stored 1 becomes
		// true and 0 becomes false.
		typedEntity.isQuickMessage = (cursor.getInt(columnsOrdered.indexOf("isQuickMessage")) != 0) ? true : false;
		typedEntity.sent = (cursor.getInt(columnsOrdered.indexOf("sent")) != 0) ? true : false;
		typedEntity.showRestrictions = (cursor.getInt(columnsOrdered.indexOf("showRestrictions")) != 0) ? true : false;
		typedEntity.time = cursor.getString(columnsOrdered.indexOf("time"));
		typedEntity.date = cursor.getString(columnsOrdered.indexOf("date"));
		// When OtherUser is serializable the column is read back in serialized form; otherwise it
		// holds the id of the referenced row, which ModelHelper.getModel resolves to an OtherUser.
		if(ModelHelper.isSerializable(ru.zendavex.data.user.OtherUser.class)) {
			typedEntity.otherUser = (ru.zendavex.data.user.OtherUser) ModelHelper.getSerializable(cursor, ru.zendavex.data.user.OtherUser.class, columnsOrdered.indexOf("otherUser"));
		} else {
			typedEntity.otherUser = (ru.zendavex.data.user.OtherUser) ModelHelper.getModel(cursor, ru.zendavex.data.user.OtherUser.class, columnsOrdered.indexOf("otherUser"));
		}

		typedEntity.sendInProgress = (cursor.getInt(columnsOrdered.indexOf("sendInProgress")) != 0) ? true : false;
		typedEntity.type = cursor.getInt(columnsOrdered.indexOf("type"));
		typedEntity.adSupported = (cursor.getInt(columnsOrdered.indexOf("adSupported")) != 0) ? true : false;
		typedEntity.mid = cursor.getLong(columnsOrdered.indexOf("mid"));
		typedEntity.lastSendingTryTime = cursor.getLong(columnsOrdered.indexOf("lastSendingTryTime"));
		typedEntity.timestamp = cursor.getLong(columnsOrdered.indexOf("timestamp"));
		typedEntity.muid = cursor.getLong(columnsOrdered.indexOf("muid"));
		typedEntity.attachData = cursor.getString(columnsOrdered.indexOf("attachData"));
		typedEntity.message = cursor.getString(columnsOrdered.indexOf("message"));
		// isRead is read as a plain int, not turned into a boolean like the flags above.
		typedEntity.isRead = cursor.getInt(columnsOrdered.indexOf("isRead"));
	}

	@Override
	public void bindStatement(Model entity, SQLiteStatement statement, Map<String, Integer> columns) {
		// columns maps each column name to its bind position in statement; every name used below
		// must be present, because a missing key unboxes null and throws NullPointerException.
		if(superModelFiller != null) superModelFiller.bindStatement(entity, statement, columns);
		ru.zendavex.data.ChatMessage typedEntity = (ru.zendavex.data.ChatMessage)entity;
		// true binds 1 and false binds 0, which the nonzero test in loadFromCursor turns back into
		// the same value.
		statement.bindLong(columns.get("isQuickMessage"), typedEntity.isQuickMessage ? (long)1 : (long)0);
		statement.bindLong(columns.get("sent"), typedEntity.sent ? (long)1 : (long)0);
		statement.bindLong(columns.get("showRestrictions"), typedEntity.showRestrictions ? (long)1 : (long)0);
		// Null strings are not bound here, so their positions keep whatever the statement already
		// holds; fillContentValues instead writes an explicit NULL.
		if(typedEntity.time != null) {
			statement.bindString(columns.get("time"), typedEntity.time.toString());
		}
		if(typedEntity.date != null) {
			statement.bindString(columns.get("date"), typedEntity.date.toString());
		}
		if(typedEntity.otherUser != null) {
			if(ModelHelper.isSerializable(ru.zendavex.data.user.OtherUser.class)) {
				ModelHelper.setSerializable(statement, columns, ru.zendavex.data.user.OtherUser.class, typedEntity.otherUser, "otherUser");
			} else {
				// Without serialization only the referenced row's id is stored, and loadFromCursor
				// resolves it back through ModelHelper.getModel.
				statement.bindLong(columns.get("otherUser"), (long)typedEntity.otherUser.getId());
			}
		}

		statement.bindLong(columns.get("sendInProgress"), typedEntity.sendInProgress ? (long)1 : (long)0);
		statement.bindLong(columns.get("type"), typedEntity.type);
		statement.bindLong(columns.get("adSupported"), typedEntity.adSupported ? (long)1 : (long)0);
		statement.bindLong(columns.get("mid"), typedEntity.mid);
		statement.bindLong(columns.get("lastSendingTryTime"), typedEntity.lastSendingTryTime);
		statement.bindLong(columns.get("timestamp"), typedEntity.timestamp);
		statement.bindLong(columns.get("muid"), typedEntity.muid);
		if(typedEntity.attachData != null) {
			statement.bindString(columns.get("attachData"), typedEntity.attachData.toString());
		}
		if(typedEntity.message != null) {
			statement.bindString(columns.get("message"), typedEntity.message.toString());
		}
		statement.bindLong(columns.get("isRead"), typedEntity.isRead);
	}

	@Override
	public void fillContentValues(Model entity, ContentValues values) {
		// Unlike bindStatement, this method gives every column an entry: null references become
		// explicit putNull calls, so an update through these values clears the stored field.
		if(superModelFiller != null) superModelFiller.fillContentValues(entity, values);
		ru.zendavex.data.ChatMessage typedEntity = (ru.zendavex.data.ChatMessage)entity;
		// ContentValues takes the boolean as is, and SQLite stores it as the integer 1 or 0.
		values.put("isQuickMessage", typedEntity.isQuickMessage);
		values.put("sent", typedEntity.sent);
		values.put("showRestrictions", typedEntity.showRestrictions);
		if(typedEntity.time != null) {
			values.put("time", typedEntity.time.toString());
		} else {
			values.putNull("time");
		}
		if(typedEntity.date != null) {
			values.put("date", typedEntity.date.toString());
		} else {
			values.putNull("date");
		}
		if(typedEntity.otherUser != null) {
			if(ModelHelper.isSerializable(ru.zendavex.data.user.OtherUser.class)) {
				ModelHelper.setSerializable(values, ru.zendavex.data.user.OtherUser.class, typedEntity.otherUser, "otherUser");
			} else {
				// The referenced user's row id becomes the foreign key value.
				values.put("otherUser", typedEntity.otherUser.getId());
			}
		} else {
			values.putNull("otherUser");
		}

		values.put("sendInProgress", typedEntity.sendInProgress);
		values.put("type", typedEntity.type);
		values.put("adSupported", typedEntity.adSupported);
		values.put("mid", typedEntity.mid);
		values.put("lastSendingTryTime", typedEntity.lastSendingTryTime);
		values.put("timestamp", typedEntity.timestamp);
		values.put("muid", typedEntity.muid);
		if(typedEntity.attachData != null) {
			values.put("attachData", typedEntity.attachData.toString());
		} else {
			values.putNull("attachData");
		}
		if(typedEntity.message != null) {
			values.put("message", typedEntity.message.toString());
		} else {
			values.putNull("message");
		}
		values.put("isRead", typedEntity.isRead);
	}

}
