/*
 * Maps every column-backed field of AbstractUser to and from SQLite for the ActiveAndroid ORM.
 * bindStatement fills a prepared statement, fillContentValues builds a ContentValues row, and
 * loadFromCursor copies a query row back into the model. Each method first hands the entity to
 * superModelFiller when one is set, so columns declared higher in the hierarchy are handled before
 * these. The three methods must agree on column names and encodings: booleans as 1 or 0, string
 * fields as text, numeric fields as SQLite integers.
 */
package ru.zendavex.data.user;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.internal.ModelFiller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Keeps no fields of its own beyond the inherited superModelFiller link, and reaches the entity
 * only through public fields of AbstractUser.
 */
public class AbstractUser$$ActiveAndroidModelFiller extends ModelFiller {

	@Override
	public void bindStatement(Model entity, SQLiteStatement statement, Map<String, Integer> columnMap) {  
		// The parent filler binds its own columns first, so both fillers share one statement.
		if (superModelFiller != null) {
			superModelFiller.bindStatement(entity, statement, columnMap);
		}
		AbstractUser typedModel = (AbstractUser) entity;
		// Booleans go in as 1 or 0; loadFromCursor reads them back with != 0, so true round-trips
		// as 1.
		statement.bindLong(columnMap.get("vip"), typedModel.isVip ? 1 : 0);
		statement.bindLong(columnMap.get("sexId"), typedModel.sexId);
		// A null string is not bound by this call at all, while fillContentValues writes an
		// explicit SQL NULL for the same case.
		if (typedModel.birth != null) {
			statement.bindString(columnMap.get("birth"), typedModel.birth.toString());
		}
		statement.bindLong(columnMap.get("uid"), typedModel.uid);
		statement.bindLong(columnMap.get("hasGifts"), typedModel.hasGifts ? 1 : 0);
		statement.bindLong(columnMap.get("lastvisit"), typedModel.lastvisit);
		if (typedModel.lanraVoAvatarURL != null) {
			statement.bindString(columnMap.get("lanraVoAvatarURL"), typedModel.lanraVoAvatarURL.toString());
		}
		if (typedModel.login != null) {
			statement.bindString(columnMap.get("login"), typedModel.login.toString());
		}
		if (typedModel.status != null) {
			statement.bindString(columnMap.get("status"), typedModel.status.toString());
		}
		if (typedModel.name != null) {
			statement.bindString(columnMap.get("name"), typedModel.name.toString());
		}
		statement.bindLong(columnMap.get("age"), typedModel.age);
		if (typedModel.cityName != null) {
			statement.bindString(columnMap.get("cityName"), typedModel.cityName.toString());
		}
		statement.bindLong(columnMap.get("distance"), typedModel.distance);
		statement.bindLong(columnMap.get("intim"), typedModel.intim);
		statement.bindLong(columnMap.get("orientId"), typedModel.orientId);
		statement.bindLong(columnMap.get("isVideoCallRecieveEnabled"), typedModel.isVideoCallRecieveEnabled ? 1 : 0);
		statement.bindLong(columnMap.get("karma"), typedModel.karma);
		statement.bindLong(columnMap.get("zodiac"), typedModel.zodiac);
		statement.bindLong(columnMap.get("map_y"), typedModel.map_y);
		statement.bindLong(columnMap.get("cityId"), typedModel.cityId);
		if (typedModel.countryName != null) {
			statement.bindString(columnMap.get("countryName"), typedModel.countryName.toString());
		}
		if (typedModel.nick != null) {
			statement.bindString(columnMap.get("nick"), typedModel.nick.toString());
		}
		if (typedModel.avatarURL != null) {
			statement.bindString(columnMap.get("avatarURL"), typedModel.avatarURL.toString());
		}
		// Column avatarPhotoIndex is backed by the field avatarPhotoId, and the other two methods
		// keep the same pairing.
		statement.bindLong(columnMap.get("avatarPhotoIndex"), typedModel.avatarPhotoId);
		statement.bindLong(columnMap.get("countryId"), typedModel.countryId);
		statement.bindLong(columnMap.get("avatarIndex"), typedModel.avatarIndex);
		if (typedModel.regionName != null) {
			statement.bindString(columnMap.get("regionName"), typedModel.regionName.toString());
		}
		statement.bindLong(columnMap.get("proofPassed"), typedModel.proofPassed ? 1 : 0);
		statement.bindLong(columnMap.get("currentAppClientId"), typedModel.currentAppClientId);
		statement.bindLong(columnMap.get("map_x"), typedModel.map_x);
		statement.bindLong(columnMap.get("proofNumber"), typedModel.proofNumber);
		statement.bindLong(columnMap.get("likes"), typedModel.likes);
		statement.bindLong(columnMap.get("regionId"), typedModel.regionId);
		statement.bindLong(columnMap.get("isStar"), typedModel.isStar ? 1 : 0);
	}  
  
	@Override
	public void fillContentValues(Model entity, ContentValues values) {  
		if (superModelFiller != null) {
			superModelFiller.fillContentValues(entity, values);
		}
		AbstractUser typedModel = (AbstractUser) entity;
		// The boolean is stored in ContentValues as a Boolean, which SQLite keeps as the integer 1
		// or 0.
		values.put("vip", typedModel.isVip);
		values.put("sexId", typedModel.sexId);
		if (typedModel.birth != null) {
			values.put("birth", typedModel.birth.toString());
		} else {
			// Null fields become SQL NULL here, so an update through these values clears the
			// stored text instead of leaving it.
			values.putNull("birth");
		}
		values.put("uid", typedModel.uid);
		values.put("hasGifts", typedModel.hasGifts);
		values.put("lastvisit", typedModel.lastvisit);
		if (typedModel.lanraVoAvatarURL != null) {
			values.put("lanraVoAvatarURL", typedModel.lanraVoAvatarURL.toString());
		} else {
			values.putNull("lanraVoAvatarURL");
		}
		if (typedModel.login != null) {
			values.put("login", typedModel.login.toString());
		} else {
			values.putNull("login");
		}
		if (typedModel.status != null) {
			values.put("status", typedModel.status.toString());
		} else {
			values.putNull("status");
		}
		if (typedModel.name != null) {
			values.put("name", typedModel.name.toString());
		} else {
			values.putNull("name");
		}
		values.put("age", typedModel.age);
		if (typedModel.cityName != null) {
			values.put("cityName", typedModel.cityName.toString());
		} else {
			values.putNull("cityName");
		}
		values.put("distance", typedModel.distance);
		values.put("intim", typedModel.intim);
		values.put("orientId", typedModel.orientId);
		values.put("isVideoCallRecieveEnabled", typedModel.isVideoCallRecieveEnabled);
		values.put("karma", typedModel.karma);
		values.put("zodiac", typedModel.zodiac);
		values.put("map_y", typedModel.map_y);
		values.put("cityId", typedModel.cityId);
		if (typedModel.countryName != null) {
			values.put("countryName", typedModel.countryName.toString());
		} else {
			values.putNull("countryName");
		}
		if (typedModel.nick != null) {
			values.put("nick", typedModel.nick.toString());
		} else {
			values.putNull("nick");
		}
		if (typedModel.avatarURL != null) {
			values.put("avatarURL", typedModel.avatarURL.toString());
		} else {
			values.putNull("avatarURL");
		}
		values.put("avatarPhotoIndex", typedModel.avatarPhotoId);
		values.put("countryId", typedModel.countryId);
		values.put("avatarIndex", typedModel.avatarIndex);
		if (typedModel.regionName != null) {
			values.put("regionName", typedModel.regionName.toString());
		} else {
			values.putNull("regionName");
		}
		values.put("proofPassed", typedModel.proofPassed);
		values.put("currentAppClientId", typedModel.currentAppClientId);
		values.put("map_x", typedModel.map_x);
		values.put("proofNumber", typedModel.proofNumber);
		values.put("likes", typedModel.likes);
		values.put("regionId", typedModel.regionId);
		values.put("isStar", typedModel.isStar);
	}  
  
	@Override
	public void loadFromCursor(Model entity, Cursor cursor) {  
		if (superModelFiller != null) {
			superModelFiller.loadFromCursor(entity, cursor);
		}
		// Positions are looked up by name in the cursor's own column list, so the query's column
		// order does not matter and the parent filler's columns can sit anywhere in the row.
		List<String> columns = new ArrayList<String>(Arrays.asList(cursor.getColumnNames()));
		AbstractUser typedModel = (AbstractUser) entity;
		// Any non-zero integer reads as true, matching the 1/0 written by the other two methods.
		typedModel.isVip = cursor.getInt(columns.indexOf("vip")) != 0;
		typedModel.sexId = cursor.getInt(columns.indexOf("sexId"));
		// String columns overwrite field defaults such as the empty countryName with whatever the
		// row holds.
		typedModel.birth = cursor.getString(columns.indexOf("birth"));
		typedModel.uid = cursor.getLong(columns.indexOf("uid"));
		typedModel.hasGifts = cursor.getInt(columns.indexOf("hasGifts")) != 0;
		typedModel.lastvisit = cursor.getLong(columns.indexOf("lastvisit"));
		typedModel.lanraVoAvatarURL = cursor.getString(columns.indexOf("lanraVoAvatarURL"));
		typedModel.login = cursor.getString(columns.indexOf("login"));
		typedModel.status = cursor.getString(columns.indexOf("status"));
		typedModel.name = cursor.getString(columns.indexOf("name"));
		typedModel.age = cursor.getInt(columns.indexOf("age"));
		typedModel.cityName = cursor.getString(columns.indexOf("cityName"));
		typedModel.distance = cursor.getLong(columns.indexOf("distance"));
		typedModel.intim = cursor.getInt(columns.indexOf("intim"));
		typedModel.orientId = cursor.getInt(columns.indexOf("orientId"));
		typedModel.isVideoCallRecieveEnabled = cursor.getInt(columns.indexOf("isVideoCallRecieveEnabled")) != 0;
		typedModel.karma = cursor.getInt(columns.indexOf("karma"));
		typedModel.zodiac = cursor.getInt(columns.indexOf("zodiac"));
		typedModel.map_y = cursor.getInt(columns.indexOf("map_y"));
		typedModel.cityId = cursor.getInt(columns.indexOf("cityId"));
		typedModel.countryName = cursor.getString(columns.indexOf("countryName"));
		typedModel.nick = cursor.getString(columns.indexOf("nick"));
		typedModel.avatarURL = cursor.getString(columns.indexOf("avatarURL"));
		// Reads the avatarPhotoIndex column back into avatarPhotoId.
		typedModel.avatarPhotoId = cursor.getInt(columns.indexOf("avatarPhotoIndex"));
		typedModel.countryId = cursor.getInt(columns.indexOf("countryId"));
		typedModel.avatarIndex = cursor.getInt(columns.indexOf("avatarIndex"));
		typedModel.regionName = cursor.getString(columns.indexOf("regionName"));
		typedModel.proofPassed = cursor.getInt(columns.indexOf("proofPassed")) != 0;
		typedModel.currentAppClientId = cursor.getInt(columns.indexOf("currentAppClientId"));
		typedModel.map_x = cursor.getInt(columns.indexOf("map_x"));
		typedModel.proofNumber = cursor.getInt(columns.indexOf("proofNumber"));
		typedModel.likes = cursor.getInt(columns.indexOf("likes"));
		typedModel.regionId = cursor.getInt(columns.indexOf("regionId"));
		typedModel.isStar = cursor.getInt(columns.indexOf("isStar")) != 0;
	}  
  
}
