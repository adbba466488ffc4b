/*
 * Maps LanraVo fields to and from SQLite columns for the ActiveAndroid ORM in three directions:
 * into ContentValues, out of a query Cursor, and into a precompiled SQLiteStatement. Each method
 * first hands the entity to superModelFiller when one is set, then handles the LanraVo columns, so
 * the parent filler's columns are always handled first. All three methods cover the same 24
 * columns. Two fields use column names that differ from the field name: canModerate is stored as
 * "isModerator" and canPostPictures as "canPstPictures". Booleans are written as the integers 1
 * and 0 and read back as true for any nonzero value.
 */
package ru.zendavex.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.internal.ModelFiller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class LanraVo$$ActiveAndroidModelFiller extends ModelFiller {
    /**
     * Copies every LanraVo field into values under its column name, for inserts and updates
     * through ContentValues. A null string is stored as an explicit SQL NULL rather than left out,
     * so an update clears that column.
     */
    @Override
    public void fillContentValues(Model entity, ContentValues values) {
        // Parent model columns are handled before LanraVo's own; the other two methods follow the
        // same order.
        if (this.superModelFiller != null) {
            this.superModelFiller.fillContentValues(entity, values);
        }

        // The entity must be a LanraVo, or this cast throws ClassCastException; the other two
        // methods cast the same way.
        LanraVo that = (LanraVo) entity;
        values.put("participants", that.participants);
        values.put("distance", that.distance);
        values.put("topIsReached", that.topIsReached);
        values.put("user_id", that.user_id);
        values.put("userIconId", that.userIconId);
        values.put("avaOnModeration", that.avaOnModeration);
        if (that.avaurl != null)
            values.put("avaurl", that.avaurl.toString());
        else
            values.putNull("avaurl");
        values.put("ban", that.ban);
        values.put("isOwn", that.isOwn);
        values.put("isBanned", that.isBanned);
        values.put("status", that.status);
        values.put("owner_id", that.owner_id);
        values.put("chat_id", that.chat_id);
        values.put("userIconColorId", that.userIconColorId);
        values.put("msgtotal", that.msgtotal);
        values.put("coverId", that.coverId);
        if (that.title != null)
            values.put("title", that.title.toString());
        else
            values.putNull("title");
        values.put("color_id", that.color_id);
        values.put("unread", that.unread);
        if (that.coverUrl != null)
            values.put("coverUrl", that.coverUrl.toString());
        else
            values.putNull("coverUrl");
        values.put("lastdate", that.lastdate);
        values.put("subscr", that.subscr);
        // The field canModerate goes to the column "isModerator". loadFromCursor and bindStatement
        // use the same pairing, so renaming it means changing all three methods.
        values.put("isModerator", that.canModerate);
        values.put("canPstPictures", that.canPostPictures);
    }

    /**
     * Reads each column by name from the cursor's current row into the entity. Every column listed
     * here must be in the cursor's projection: indexOf returns -1 for a missing name, and that
     * index is passed straight to the cursor.
     */
    @Override
    public void loadFromCursor(Model entity, Cursor cursor) {
        if (this.superModelFiller != null) {
            this.superModelFiller.loadFromCursor(entity, cursor);
        }

        // The column names are copied into a list so that indexOf can find each position by name.
        // Because of this, the order of columns in the query does not matter.
        List columnsList = new ArrayList(Arrays.asList(cursor.getColumnNames()));
        LanraVo that = (LanraVo) entity;
        that.participants = cursor.getInt(columnsList.indexOf("participants"));
        that.distance = cursor.getInt(columnsList.indexOf("distance"));
        // Booleans are read as true for any nonzero value: 1 or 2 gives true, and 0 gives false.
        that.topIsReached = (cursor.getInt(columnsList.indexOf("topIsReached")) != 0);
        that.user_id = cursor.getLong(columnsList.indexOf("user_id"));
        that.userIconId = cursor.getInt(columnsList.indexOf("userIconId"));
        that.avaOnModeration = (cursor.getInt(columnsList.indexOf("avaOnModeration")) != 0);
        // getString returns null for an SQL NULL, so avaurl, title and coverUrl can come back null
        // even where the field defaults are empty strings.
        that.avaurl = cursor.getString(columnsList.indexOf("avaurl"));
        that.ban = cursor.getInt(columnsList.indexOf("ban"));
        that.isOwn = (cursor.getInt(columnsList.indexOf("isOwn")) != 0);
        that.isBanned = (cursor.getInt(columnsList.indexOf("isBanned")) != 0);
        that.status = cursor.getInt(columnsList.indexOf("status"));
        that.owner_id = cursor.getLong(columnsList.indexOf("owner_id"));
        that.chat_id = cursor.getLong(columnsList.indexOf("chat_id"));
        that.userIconColorId = cursor.getInt(columnsList.indexOf("userIconColorId"));
        that.msgtotal = cursor.getInt(columnsList.indexOf("msgtotal"));
        that.coverId = cursor.getInt(columnsList.indexOf("coverId"));
        that.title = cursor.getString(columnsList.indexOf("title"));
        that.color_id = cursor.getInt(columnsList.indexOf("color_id"));
        that.unread = cursor.getInt(columnsList.indexOf("unread"));
        that.coverUrl = cursor.getString(columnsList.indexOf("coverUrl"));
        that.lastdate = cursor.getLong(columnsList.indexOf("lastdate"));
        that.subscr = (cursor.getInt(columnsList.indexOf("subscr")) != 0);
        // The column "isModerator" feeds canModerate and "canPstPictures" feeds canPostPictures,
        // matching the names the other two methods write.
        that.canModerate = (cursor.getInt(columnsList.indexOf("isModerator")) != 0);
        that.canPostPictures = (cursor.getInt(columnsList.indexOf("canPstPictures")) != 0);
    }

    /**
     * Binds each field to the prepared statement at the index columnsMap gives for its column
     * name. columnsMap must hold every name used here; a missing key returns null, and unboxing it
     * throws NullPointerException.
     */
    @Override
    public void bindStatement(Model entity, SQLiteStatement statement, Map<String, Integer> columnsMap) {
        if (this.superModelFiller != null) {
            this.superModelFiller.bindStatement(entity, statement, columnsMap);
        }

        LanraVo that = (LanraVo) entity;
        statement.bindLong(((Integer) columnsMap.get("participants")).intValue(), that.participants);
        statement.bindLong(((Integer) columnsMap.get("distance")).intValue(), that.distance);
        // Booleans bind as 1L for true and 0L for false, which is the form loadFromCursor reads
        // back with != 0.
        statement.bindLong(((Integer) columnsMap.get("topIsReached")).intValue(), that.topIsReached ? 1L : 0L);
        statement.bindLong(((Integer) columnsMap.get("user_id")).intValue(), that.user_id);
        statement.bindLong(((Integer) columnsMap.get("userIconId")).intValue(), that.userIconId);
        statement.bindLong(((Integer) columnsMap.get("avaOnModeration")).intValue(), that.avaOnModeration ? 1L : 0L);
        // A null string is not bound here, whereas fillContentValues writes an explicit NULL for
        // the same case.
        if (that.avaurl != null)
            statement.bindString(((Integer) columnsMap.get("avaurl")).intValue(), that.avaurl.toString());
        statement.bindLong(((Integer) columnsMap.get("ban")).intValue(), that.ban);
        statement.bindLong(((Integer) columnsMap.get("isOwn")).intValue(), that.isOwn ? 1L : 0L);
        statement.bindLong(((Integer) columnsMap.get("isBanned")).intValue(), that.isBanned ? 1L : 0L);
        statement.bindLong(((Integer) columnsMap.get("status")).intValue(), that.status);
        statement.bindLong(((Integer) columnsMap.get("owner_id")).intValue(), that.owner_id);
        statement.bindLong(((Integer) columnsMap.get("chat_id")).intValue(), that.chat_id);
        statement.bindLong(((Integer) columnsMap.get("userIconColorId")).intValue(), that.userIconColorId);
        statement.bindLong(((Integer) columnsMap.get("msgtotal")).intValue(), that.msgtotal);
        statement.bindLong(((Integer) columnsMap.get("coverId")).intValue(), that.coverId);
        if (that.title != null)
            statement.bindString(((Integer) columnsMap.get("title")).intValue(), that.title.toString());
        statement.bindLong(((Integer) columnsMap.get("color_id")).intValue(), that.color_id);
        statement.bindLong(((Integer) columnsMap.get("unread")).intValue(), that.unread);
        if (that.coverUrl != null)
            statement.bindString(((Integer) columnsMap.get("coverUrl")).intValue(), that.coverUrl.toString());
        statement.bindLong(((Integer) columnsMap.get("lastdate")).intValue(), that.lastdate);
        statement.bindLong(((Integer) columnsMap.get("subscr")).intValue(), that.subscr ? 1L : 0L);
        statement.bindLong(((Integer) columnsMap.get("isModerator")).intValue(), that.canModerate ? 1L : 0L);
        statement.bindLong(((Integer) columnsMap.get("canPstPictures")).intValue(), that.canPostPictures ? 1L : 0L);
    }
}
