/*
 * Maps a ChatMessage to and from its chat_message row for the ActiveAndroid ORM. loadFromCursor
 * copies each named column of a query row into the entity's fields. bindStatement and
 * fillContentValues go the other way, feeding a prepared SQLiteStatement or a ContentValues map
 * for writes. Each method first lets the parent filler, when one is set, handle inherited columns,
 * then handles ChatMessage's own. Booleans travel as integers 1 and 0, and otherUser is stored
 * either as a serialized value or as the id of the referenced row, depending on
 * ModelHelper.isSerializable.
 */
package ru.zendavex.data.chat;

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

public class ChatMessage$$ActiveAndroidModelFiller extends ModelFiller
{
	/**
	 * Columns are looked up by name, not position, so the query may return them in any order; the
	 * list of names is built once and searched for each field.
	 */
	@Override
	public void loadFromCursor(Model entity, Cursor cursor)
	{
		if (this.superModelFiller != null) {
			this.superModelFiller.loadFromCursor(entity, cursor);
		}
		List<String> columnsList = new ArrayList(Arrays.asList(cursor.getColumnNames()));
		ChatMessage typedEntity = (ChatMessage)entity;
		typedEntity.attachData = cursor.getString(columnsList.indexOf("attachData"));
		typedEntity.message = cursor.getString(columnsList.indexOf("message"));
		typedEntity.timestamp = cursor.getLong(columnsList.indexOf("timestamp"));
		// Any nonzero integer reads back as true, matching the 1 and 0 that bindStatement writes:
		// a stored 1 gives true and a stored 0 gives false.
		typedEntity.isQuickMessage = (cursor.getInt(columnsList.indexOf("isQuickMessage")) != 0 ? true : false);
		typedEntity.sendInProgress = (cursor.getInt(columnsList.indexOf("sendInProgress")) != 0 ? true : false);
		typedEntity.mid = cursor.getLong(columnsList.indexOf("mid"));
		typedEntity.muid = cursor.getLong(columnsList.indexOf("muid"));
		typedEntity.showRestrictions = (cursor.getInt(columnsList.indexOf("showRestrictions")) != 0 ? true : false);
		typedEntity.date = cursor.getString(columnsList.indexOf("date"));
		// All three methods use the same isSerializable test, so the form this reads is the form
		// the write paths produced.
		if (ModelHelper.isSerializable(OtherUser.class)) {
			typedEntity.otherUser = ((OtherUser)ModelHelper.getSerializable(cursor, OtherUser.class, columnsList.indexOf("otherUser")));
		} else {
			// In this form the column is read through ModelHelper.getModel, which pairs with the
			// row id that the write paths store for otherUser.
			typedEntity.otherUser = ((OtherUser)ModelHelper.getModel(cursor, OtherUser.class, columnsList.indexOf("otherUser")));
		}
		typedEntity.type = cursor.getInt(columnsList.indexOf("type"));
		typedEntity.time = cursor.getString(columnsList.indexOf("time"));
		typedEntity.adSupported = (cursor.getInt(columnsList.indexOf("adSupported")) != 0 ? true : false);
		typedEntity.sent = (cursor.getInt(columnsList.indexOf("sent")) != 0 ? true : false);
		typedEntity.isRead = cursor.getInt(columnsList.indexOf("isRead"));
		typedEntity.lastSendingTryTime = cursor.getLong(columnsList.indexOf("lastSendingTryTime"));
	}

	/**
	 * columnsMap gives each column's parameter index in the statement, and every column name used
	 * here must be in it, because a missing key would unbox null.
	 */
	@Override
	public void bindStatement(Model entity, SQLiteStatement statement, Map<String, Integer> columnsMap)
	{
		if (this.superModelFiller != null) {
			this.superModelFiller.bindStatement(entity, statement, columnsMap);
		}
		ChatMessage typedEntity = (ChatMessage)entity;
		// Null strings are not bound here at all, so that parameter is left untouched, whereas
		// fillContentValues puts an explicit null.
		if (typedEntity.attachData != null) {
			statement.bindString(((Integer) columnsMap.get("attachData")).intValue(), typedEntity.attachData.toString());
		}
		if (typedEntity.message != null) {
			statement.bindString(((Integer) columnsMap.get("message")).intValue(), typedEntity.message.toString());
		}
		statement.bindLong(((Integer) columnsMap.get("timestamp")).intValue(), typedEntity.timestamp);
		statement.bindLong(((Integer) columnsMap.get("isQuickMessage")).intValue(), typedEntity.isQuickMessage ? 1L : 0L);
		statement.bindLong(((Integer) columnsMap.get("sendInProgress")).intValue(), typedEntity.sendInProgress ? 1L : 0L);
		statement.bindLong(((Integer) columnsMap.get("mid")).intValue(), typedEntity.mid);
		statement.bindLong(((Integer) columnsMap.get("muid")).intValue(), typedEntity.muid);
		statement.bindLong(((Integer) columnsMap.get("showRestrictions")).intValue(), typedEntity.showRestrictions ? 1L : 0L);
		if (typedEntity.date != null) {
			statement.bindString(((Integer) columnsMap.get("date")).intValue(), typedEntity.date.toString());
		}
		// A null otherUser likewise leaves its parameter unbound; otherwise it is bound as
		// serialized data or as the referenced row's id.
		if (typedEntity.otherUser != null)
		{
			if (ModelHelper.isSerializable(OtherUser.class)) {
				ModelHelper.setSerializable(statement, columnsMap, OtherUser.class, typedEntity.otherUser, "otherUser");
			} else {
				// getId() must not be null here, so the referenced OtherUser has to be saved
				// before this message is written.
				statement.bindLong(((Integer) columnsMap.get("otherUser")).intValue(), typedEntity.otherUser.getId().longValue());
			}
		}
		statement.bindLong(((Integer) columnsMap.get("type")).intValue(), typedEntity.type);
		if (typedEntity.time != null) {
			statement.bindString(((Integer) columnsMap.get("time")).intValue(), typedEntity.time.toString());
		}
		statement.bindLong(((Integer) columnsMap.get("adSupported")).intValue(), typedEntity.adSupported ? 1L : 0L);
		statement.bindLong(((Integer) columnsMap.get("sent")).intValue(), typedEntity.sent ? 1L : 0L);
		statement.bindLong(((Integer) columnsMap.get("isRead")).intValue(), typedEntity.isRead);
		statement.bindLong(((Integer) columnsMap.get("lastSendingTryTime")).intValue(), typedEntity.lastSendingTryTime);
	}

	/**
	 * Unlike bindStatement, this gives every column a value and puts nulls explicitly, so an
	 * update made with these values clears any field that has become null.
	 */
	@Override
	public void fillContentValues(Model entity, ContentValues values)
	{
		if (this.superModelFiller != null) {
			this.superModelFiller.fillContentValues(entity, values);
		}
		ChatMessage typedEntity = (ChatMessage)entity;

		if (typedEntity.attachData != null) {
			values.put("attachData", typedEntity.attachData.toString());
		} else {
			values.putNull("attachData");
		}
		if (typedEntity.message != null) {
			values.put("message", typedEntity.message.toString());
		} else {
			values.putNull("message");
		}
		values.put("timestamp", Long.valueOf(typedEntity.timestamp));
		values.put("isQuickMessage", Boolean.valueOf(typedEntity.isQuickMessage));
		values.put("sendInProgress", Boolean.valueOf(typedEntity.sendInProgress));
		values.put("mid", Long.valueOf(typedEntity.mid));
		values.put("muid", Long.valueOf(typedEntity.muid));
		values.put("showRestrictions", Boolean.valueOf(typedEntity.showRestrictions));
		if (typedEntity.date != null) {
			values.put("date", typedEntity.date.toString());
		} else {
			values.putNull("date");
		}
		if (typedEntity.otherUser != null)
		{
			if (ModelHelper.isSerializable(OtherUser.class)) {
				ModelHelper.setSerializable(values, OtherUser.class, typedEntity.otherUser, "otherUser");
			} else {
				values.put("otherUser", typedEntity.otherUser.getId());
			}
		}
		else {
			values.putNull("otherUser");
		}
		values.put("type", Integer.valueOf(typedEntity.type));
		if (typedEntity.time != null) {
			values.put("time", typedEntity.time.toString());
		} else {
			values.putNull("time");
		}
		values.put("adSupported", Boolean.valueOf(typedEntity.adSupported));
		values.put("sent", Boolean.valueOf(typedEntity.sent));
		values.put("isRead", Integer.valueOf(typedEntity.isRead));
		values.put("lastSendingTryTime", Long.valueOf(typedEntity.lastSendingTryTime));
	}
}
