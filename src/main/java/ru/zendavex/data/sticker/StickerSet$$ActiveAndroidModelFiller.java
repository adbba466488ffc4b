/*
 * Maps StickerSet's columns to SQLite for the ActiveAndroid ORM in three ways: binding a prepared
 * statement, filling ContentValues, and reading a cursor row back into the entity. Each method
 * first lets a parent filler, when there is one, handle inherited columns, then casts the model
 * and handles this class's seven columns by name. Booleans are stored as 1 or 0.
 */
package ru.zendavex.data.sticker;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.internal.ModelFiller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class StickerSet$$ActiveAndroidModelFiller extends ModelFiller {

	@Override
	public void bindStatement(Model entity, SQLiteStatement stmt, Map<String, Integer> columns) {

		if(superModelFiller != null) {
			superModelFiller.bindStatement(entity, stmt, columns);
		}
		final StickerSet castedEntity = ((StickerSet)entity);
			// columns.get returns an Integer that is unboxed here, so a column missing from the
			// map throws a NullPointerException.
			stmt.bindLong(columns.get("stickerSetId"), castedEntity.stickerSetId);
		// A null name is not bound here, whereas fillContentValues writes an explicit null for it.
		if(castedEntity.stickerSetName != null) {
			stmt.bindString(columns.get("stickerSetName"), castedEntity.stickerSetName);
		}
			stmt.bindLong(columns.get("isNew"), castedEntity.isNew ? 1L : 0L);
			stmt.bindLong(columns.get("cost"), castedEntity.cost);
			stmt.bindLong(columns.get("isOwned"), castedEntity.isOwned ? 1L : 0L);
			stmt.bindLong(columns.get("sortPosition"), castedEntity.sortPosition);
			stmt.bindLong(columns.get("isVisibleOnPanel"), castedEntity.isVisibleOnPanel ? 1L : 0L);
	}

	@Override
	public void fillContentValues(Model entity, ContentValues contentValues) {

		if(superModelFiller != null) {
			superModelFiller.fillContentValues(entity, contentValues);
		}
		final StickerSet castedEntity = ((StickerSet)entity);
			contentValues.put("stickerSetId", castedEntity.stickerSetId);
		if(castedEntity.stickerSetName != null) {
			contentValues.put("stickerSetName", castedEntity.stickerSetName);
		} else {
			contentValues.putNull("stickerSetName");
		}
			contentValues.put("isNew", castedEntity.isNew);
			contentValues.put("cost", castedEntity.cost);
			contentValues.put("isOwned", castedEntity.isOwned);
			contentValues.put("sortPosition", castedEntity.sortPosition);
			contentValues.put("isVisibleOnPanel", castedEntity.isVisibleOnPanel);
	}

	@Override
	public void loadFromCursor(Model entity, Cursor cursor) {

		if(superModelFiller != null) {
			superModelFiller.loadFromCursor(entity, cursor);
		}
		// Column indices are looked up by name on every load; indexOf gives -1 for a column the
		// cursor lacks.
		final List<String> columns = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
		final StickerSet castedEntity = ((StickerSet)entity);
		castedEntity.stickerSetId = cursor.getInt(columns.indexOf("stickerSetId"));
		castedEntity.stickerSetName = cursor.getString(columns.indexOf("stickerSetName"));
		// Any non-zero integer reads back as true, which matches the 1 or 0 that bindStatement
		// writes.
		castedEntity.isNew = cursor.getInt(columns.indexOf("isNew")) != 0;
		castedEntity.cost = cursor.getInt(columns.indexOf("cost"));
		castedEntity.isOwned = cursor.getInt(columns.indexOf("isOwned")) != 0;
		castedEntity.sortPosition = cursor.getInt(columns.indexOf("sortPosition"));
		castedEntity.isVisibleOnPanel = cursor.getInt(columns.indexOf("isVisibleOnPanel")) != 0;
	}
}
