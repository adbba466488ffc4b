/*
 * Copies Photo's stored fields between the entity and SQLite for ActiveAndroid. bindStatement
 * fills a prepared statement through a column-name-to-index dictionary, fillContentValues builds a
 * ContentValues row, and loadFromCursor reads a row back. Each method first runs the parent filler
 * when one is set, so superclass columns are handled before Photo's own. The album is stored
 * either serialized or as its id, depending on ModelHelper.isSerializable(Album.class).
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

public class Photo$$ActiveAndroidModelFiller extends ModelFiller {

	@Override
	public void bindStatement(Model entity, SQLiteStatement stmt, Map<String, Integer> dictionary) {

		if(superModelFiller != null) {
			superModelFiller.bindStatement(entity, stmt, dictionary);
		}
		final Photo castedEntity = ((Photo)entity);
		// A null name, album or mUrl is skipped here and its parameter is left unbound, whereas
		// fillContentValues writes an explicit null.
		if(castedEntity.name != null) {
			stmt.bindString(dictionary.get("name"), castedEntity.name.toString());
		}
		if(castedEntity.album != null) {
			if(ModelHelper.isSerializable(Album.class)) {
				ModelHelper.setSerializable(stmt, dictionary, Album.class, castedEntity.album, "album");
			} else {
				stmt.bindLong(dictionary.get("album"), castedEntity.album.getId());
			}
		}
		if(castedEntity.mUrl != null) {
			stmt.bindString(dictionary.get("mUrl"), castedEntity.mUrl.toString());
		}
			// Primitive columns are bound unconditionally. Each of these names must be in the
			// dictionary, because its Integer result is unboxed.
			stmt.bindLong(dictionary.get("state"), castedEntity.state);
			stmt.bindLong(dictionary.get("id"), castedEntity.id);
			stmt.bindLong(dictionary.get("intim"), castedEntity.intim);
	}

	@Override
	public void fillContentValues(Model entity, ContentValues contentValues) {

		if(superModelFiller != null) {
			superModelFiller.fillContentValues(entity, contentValues);
		}
		final Photo castedEntity = ((Photo)entity);
		if(castedEntity.name != null) {
			contentValues.put("name", castedEntity.name.toString());
		} else {
			contentValues.putNull("name");
		}
		if(castedEntity.album != null) {
			if(ModelHelper.isSerializable(Album.class)) {
				ModelHelper.setSerializable(contentValues, Album.class, castedEntity.album, "album");
			} else {
				contentValues.put("album", castedEntity.album.getId());
			}
		} else {
			contentValues.putNull("album");
		}
		if(castedEntity.mUrl != null) {
			contentValues.put("mUrl", castedEntity.mUrl.toString());
		} else {
			contentValues.putNull("mUrl");
		}
			contentValues.put("state", castedEntity.state);
			contentValues.put("id", castedEntity.id);
			contentValues.put("intim", castedEntity.intim);
	}

	@Override
	public void loadFromCursor(Model entity, Cursor cursor) {

		if(superModelFiller != null) {
			superModelFiller.loadFromCursor(entity, cursor);
		}
		// Columns are found by name rather than by position, so the query may return them in any
		// order.
		final List<String> columns = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
		final Photo castedEntity = ((Photo)entity);
		castedEntity.name = cursor.getString(columns.indexOf("name"));
		if(ModelHelper.isSerializable(Album.class)) {
			castedEntity.album = (Album)ModelHelper.getSerializable(cursor, Album.class, columns.indexOf("album"));
		} else {
			// Otherwise the column holds an id, which ModelHelper resolves to an Album.
			castedEntity.album = (Album)ModelHelper.getModel(cursor, Album.class, columns.indexOf("album"));
		}
		castedEntity.mUrl = cursor.getString(columns.indexOf("mUrl"));
		castedEntity.state = cursor.getInt(columns.indexOf("state"));
		castedEntity.id = cursor.getInt(columns.indexOf("id"));
		castedEntity.intim = cursor.getInt(columns.indexOf("intim"));
	}
}
