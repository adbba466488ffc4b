/*
 * Moves LanraVoMessage's persisted fields between SQLite and the object in three ways:
 * loadFromCursor fills the fields from a query row, bindStatement binds them to a prepared
 * statement, and fillContentValues puts them into ContentValues. Each method first delegates to
 * superModelFiller when one is set. Booleans go to the database as integers and come back as true
 * for any nonzero value. The parent chat is stored as its row id or, when LanraVo is serializable,
 * in serialized form.
 */
package ru.zendavex.data.lanravo;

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

/**
 * Reads and writes every persisted column of LanraVoMessage by column name. attachList and the
 * other plain fields are not persisted.
 */
public class LanraVoMessage$$ActiveAndroidModelFiller extends ModelFiller {
	@Override
	public void loadFromCursor(Model entity, Cursor cursor) {
		if (superModelFiller != null) {
			superModelFiller.loadFromCursor(entity, cursor);
		}
		// Each call resolves names to indices with indexOf against a fresh list, so the column
		// order in the query does not matter.
		List<String> columnsOrdered = new ArrayList<String>(
				Arrays.asList(cursor.getColumnNames()));
		LanraVoMessage typedEntity = (LanraVoMessage) entity;
		// bindStatement stores this as 1 or 0, and any nonzero value is read back as true.
		typedEntity.userSubscribed = cursor.getInt(columnsOrdered
				.indexOf("userSubscribed")) != 0;
		typedEntity.user_id = cursor.getLong(columnsOrdered.indexOf("user_id"));
		typedEntity.adEnabled = cursor.getInt(columnsOrdered
				.indexOf("adEnabled")) != 0;
		typedEntity.lastSendingTryTime = cursor.getLong(columnsOrdered
				.indexOf("lastSendingTryTime"));
		typedEntity.msg = cursor.getString(columnsOrdered.indexOf("msg"));
		typedEntity.timestamp = cursor.getLong(columnsOrdered
				.indexOf("timestamp"));
		typedEntity.sendInProgress = cursor.getInt(columnsOrdered
				.indexOf("sendInProgress")) != 0;
		typedEntity.iconBackColorId = cursor.getInt(columnsOrdered
				.indexOf("iconBackColorId"));
		typedEntity.isModerator = cursor.getInt(columnsOrdered
				.indexOf("isModerator")) != 0;
		typedEntity.sent = cursor.getInt(columnsOrdered.indexOf("sent")) != 0;
		// attachData stays raw JSON text here. attachList is not filled until initORM parses it.
		typedEntity.attachData = cursor.getString(columnsOrdered
				.indexOf("attachData"));
		typedEntity.type = cursor.getInt(columnsOrdered.indexOf("type"));
		typedEntity.user_id_to = cursor.getLong(columnsOrdered
				.indexOf("user_id_to"));
		typedEntity.avaurl = cursor.getString(columnsOrdered.indexOf("avaurl"));
		typedEntity.blamed = cursor.getInt(columnsOrdered.indexOf("blamed")) != 0;
		typedEntity.isPhotoComplained = cursor.getInt(columnsOrdered
				.indexOf("isPhotoComplained")) != 0;
		typedEntity.muid = cursor.getLong(columnsOrdered.indexOf("muid"));
		// The parent is read either as a serialized value or as a reference to a LanraVo row by
		// id, matching how it was written.
		if (ModelHelper.isSerializable(LanraVo.class)) {
			typedEntity.parentLanraVo = (LanraVo) ModelHelper.getSerializable(cursor,
					LanraVo.class, columnsOrdered.indexOf("parentLanraVo"));
		} else {
			typedEntity.parentLanraVo = (LanraVo) ModelHelper.getModel(cursor, LanraVo.class,
					columnsOrdered.indexOf("parentLanraVo"));
		}
		typedEntity.streamerName = cursor.getString(columnsOrdered
				.indexOf("streamerName"));
		typedEntity.iconId = cursor.getInt(columnsOrdered.indexOf("iconId"));
	}

	@Override
	public void bindStatement(Model entity, SQLiteStatement statement,
			Map<String, Integer> columnsMap) {
		if (superModelFiller != null) {
			superModelFiller.bindStatement(entity, statement, columnsMap);
		}
		LanraVoMessage typedEntity = (LanraVoMessage) entity;
		// Each boolean is bound as 1 for true and 0 for false, the form loadFromCursor reads back
		// with its nonzero test.
		statement.bindLong(columnsMap.get("userSubscribed"),
				typedEntity.userSubscribed ? 1 : 0);
		statement.bindLong(columnsMap.get("user_id"), typedEntity.user_id);
		statement.bindLong(columnsMap.get("adEnabled"),
				typedEntity.adEnabled ? 1 : 0);
		statement.bindLong(columnsMap.get("lastSendingTryTime"),
				typedEntity.lastSendingTryTime);
		// A null msg leaves its parameter unbound, whereas fillContentValues writes an explicit
		// null. The same pattern applies to attachData, avaurl and streamerName.
		if (typedEntity.msg != null) {
			statement.bindString(columnsMap.get("msg"),
					typedEntity.msg.toString());
		}
		statement.bindLong(columnsMap.get("timestamp"), typedEntity.timestamp);
		statement.bindLong(columnsMap.get("sendInProgress"),
				typedEntity.sendInProgress ? 1 : 0);
		statement.bindLong(columnsMap.get("iconBackColorId"),
				typedEntity.iconBackColorId);
		statement.bindLong(columnsMap.get("isModerator"),
				typedEntity.isModerator ? 1 : 0);
		statement.bindLong(columnsMap.get("sent"), typedEntity.sent ? 1 : 0);
		if (typedEntity.attachData != null) {
			statement.bindString(columnsMap.get("attachData"),
					typedEntity.attachData.toString());
		}
		statement.bindLong(columnsMap.get("type"), typedEntity.type);
		statement.bindLong(columnsMap.get("user_id_to"), typedEntity.user_id_to);
		if (typedEntity.avaurl != null) {
			statement.bindString(columnsMap.get("avaurl"),
					typedEntity.avaurl.toString());
		}
		statement.bindLong(columnsMap.get("blamed"), typedEntity.blamed ? 1 : 0);
		statement.bindLong(columnsMap.get("isPhotoComplained"),
				typedEntity.isPhotoComplained ? 1 : 0);
		statement.bindLong(columnsMap.get("muid"), typedEntity.muid);
		// A null parent is not bound. Otherwise the parent's row id is stored unless LanraVo is
		// serializable.
		if (typedEntity.parentLanraVo != null) {
			if (ModelHelper.isSerializable(LanraVo.class)) {
				ModelHelper.setSerializable(statement, columnsMap, LanraVo.class,
						typedEntity.parentLanraVo, "parentLanraVo");
			} else {
				// The parent's row id from getId is what loadFromCursor later turns back into a
				// LanraVo through ModelHelper.getModel.
				statement.bindLong(columnsMap.get("parentLanraVo"),
						typedEntity.parentLanraVo.getId());
			}
		}
		if (typedEntity.streamerName != null) {
			statement.bindString(columnsMap.get("streamerName"),
					typedEntity.streamerName.toString());
		}
		// iconId and iconBackColorId are stored as given, including the -1 that initMessage and
		// initLongPolLanraVoMessage set when the JSON lacks them.
		statement.bindLong(columnsMap.get("iconId"), typedEntity.iconId);
	}

	@Override
	public void fillContentValues(Model entity, ContentValues values) {
		if (superModelFiller != null) {
			superModelFiller.fillContentValues(entity, values);
		}
		LanraVoMessage typedEntity = (LanraVoMessage) entity;
		// Booleans go in here as Boolean values rather than as the 1 or 0 longs that bindStatement
		// uses.
		values.put("userSubscribed", typedEntity.userSubscribed);
		values.put("user_id", typedEntity.user_id);
		values.put("adEnabled", typedEntity.adEnabled);
		values.put("lastSendingTryTime", typedEntity.lastSendingTryTime);
		// Null strings become explicit nulls, so an update built from these values sets the column
		// to NULL rather than leaving it unchanged.
		if (typedEntity.msg != null) {
			values.put("msg", typedEntity.msg.toString());
		} else {
			values.putNull("msg");
		}
		values.put("timestamp", typedEntity.timestamp);
		values.put("sendInProgress", typedEntity.sendInProgress);
		values.put("iconBackColorId", typedEntity.iconBackColorId);
		values.put("isModerator", typedEntity.isModerator);
		values.put("sent", typedEntity.sent);
		if (typedEntity.attachData != null) {
			values.put("attachData", typedEntity.attachData.toString());
		} else {
			values.putNull("attachData");
		}
		values.put("type", typedEntity.type);
		values.put("user_id_to", typedEntity.user_id_to);
		if (typedEntity.avaurl != null) {
			values.put("avaurl", typedEntity.avaurl.toString());
		} else {
			values.putNull("avaurl");
		}
		values.put("blamed", typedEntity.blamed);
		values.put("isPhotoComplained", typedEntity.isPhotoComplained);
		values.put("muid", typedEntity.muid);
		// Must stay in step with bindStatement and loadFromCursor, so the parent is stored as its
		// row id unless LanraVo is serializable.
		if (typedEntity.parentLanraVo != null) {
			if (ModelHelper.isSerializable(LanraVo.class)) {
				ModelHelper.setSerializable(values, LanraVo.class,
						typedEntity.parentLanraVo, "parentLanraVo");
			} else {
				values.put("parentLanraVo", typedEntity.parentLanraVo.getId());
			}
		} else {
			values.putNull("parentLanraVo");
		}
		if (typedEntity.streamerName != null) {
			values.put("streamerName", typedEntity.streamerName.toString());
		} else {
			values.putNull("streamerName");
		}
		values.put("iconId", typedEntity.iconId);
	}
}
