/*
 * Copies a LanraVo between its fields and a geo_chat row for the ActiveAndroid ORM. bindStatement
 * binds each field at the index looked up for its column name, fillContentValues builds a
 * name-to-value map, and loadFromCursor reads a query row back, each after first passing the model
 * to superModelFiller when one is set. Booleans go to the database as 1 or 0 and come back true
 * for any nonzero value. Two fields use other column names: canModerate is stored as isModerator
 * and canPostPictures as canPstPictures, so a rename must change all three methods together.
 */
package ru.zendavex.data.lanravo;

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
    @Override
    public void bindStatement(Model model, SQLiteStatement stmt, Map<String, Integer> bindIndexes) {
        if (superModelFiller != null) superModelFiller.bindStatement(model, stmt, bindIndexes);
        ru.zendavex.data.lanravo.LanraVo entity = (ru.zendavex.data.lanravo.LanraVo) model;
        // The bind order does not matter because each value goes to the index mapped from its
        // column name.
        stmt.bindLong(bindIndexes.get("user_id"), entity.user_id);
        stmt.bindLong(bindIndexes.get("lastdate"), entity.lastdate);
        stmt.bindLong(bindIndexes.get("distance"), entity.distance);
        // isOwn, like the other flags, is bound as 1 for true and 0 for false.
        stmt.bindLong(bindIndexes.get("isOwn"), entity.isOwn ? 1 : 0);
        // A null title, coverUrl or avaurl leaves its index unbound here, while fillContentValues
        // writes an explicit null for it.
        if (entity.title != null)
            stmt.bindString(bindIndexes.get("title"), entity.title.toString());
        stmt.bindLong(bindIndexes.get("unread"), entity.unread);
        // canModerate is stored under the column name isModerator, matching its @Column
        // annotation.
        stmt.bindLong(bindIndexes.get("isModerator"), entity.canModerate ? 1 : 0);
        stmt.bindLong(bindIndexes.get("userIconColorId"), entity.userIconColorId);
        stmt.bindLong(bindIndexes.get("status"), entity.status);
        stmt.bindLong(bindIndexes.get("color_id"), entity.color_id);
        stmt.bindLong(bindIndexes.get("msgtotal"), entity.msgtotal);
        stmt.bindLong(bindIndexes.get("userIconId"), entity.userIconId);
        stmt.bindLong(bindIndexes.get("owner_id"), entity.owner_id);
        // chat_id is declared unique with REPLACE on conflict, so a statement carrying an existing
        // chat_id replaces that chat's row.
        stmt.bindLong(bindIndexes.get("chat_id"), entity.chat_id);
        stmt.bindLong(bindIndexes.get("coverId"), entity.coverId);
        stmt.bindLong(bindIndexes.get("avaOnModeration"), entity.avaOnModeration ? 1 : 0);
        // isBanned is stored alongside ban even though initLanraVo derives it as ban == 1; both
        // columns are kept.
        stmt.bindLong(bindIndexes.get("isBanned"), entity.isBanned ? 1 : 0);
        if (entity.coverUrl != null)
            stmt.bindString(bindIndexes.get("coverUrl"), entity.coverUrl.toString());
        // topIsReached is never set by initLanraVo but is still persisted, so it survives reloads.
        stmt.bindLong(bindIndexes.get("topIsReached"), entity.topIsReached ? 1 : 0);
        stmt.bindLong(bindIndexes.get("canPstPictures"), entity.canPostPictures ? 1 : 0);
        stmt.bindLong(bindIndexes.get("ban"), entity.ban);
        if (entity.avaurl != null)
            stmt.bindString(bindIndexes.get("avaurl"), entity.avaurl.toString());
        stmt.bindLong(bindIndexes.get("subscr"), entity.subscr ? 1 : 0);
        stmt.bindLong(bindIndexes.get("participants"), entity.participants);
    }

    @Override
    public void fillContentValues(Model model, ContentValues out) {
        if (superModelFiller != null) superModelFiller.fillContentValues(model, out);
        ru.zendavex.data.lanravo.LanraVo entity = (ru.zendavex.data.lanravo.LanraVo) model;
        out.put("user_id", entity.user_id);
        out.put("lastdate", entity.lastdate);
        out.put("distance", entity.distance);
        // ContentValues takes the booleans as Boolean values rather than the 1/0 longs bound in
        // bindStatement.
        out.put("isOwn", entity.isOwn);
        if (entity.title != null) out.put("title", entity.title.toString());
        else out.putNull("title");
        out.put("unread", entity.unread);
        out.put("isModerator", entity.canModerate);
        out.put("userIconColorId", entity.userIconColorId);
        out.put("status", entity.status);
        out.put("color_id", entity.color_id);
        out.put("msgtotal", entity.msgtotal);
        out.put("userIconId", entity.userIconId);
        out.put("owner_id", entity.owner_id);
        out.put("chat_id", entity.chat_id);
        out.put("coverId", entity.coverId);
        out.put("avaOnModeration", entity.avaOnModeration);
        out.put("isBanned", entity.isBanned);
        if (entity.coverUrl != null) out.put("coverUrl", entity.coverUrl.toString());
        else out.putNull("coverUrl");
        out.put("topIsReached", entity.topIsReached);
        out.put("canPstPictures", entity.canPostPictures);
        out.put("ban", entity.ban);
        if (entity.avaurl != null) out.put("avaurl", entity.avaurl.toString());
        else out.putNull("avaurl");
        out.put("subscr", entity.subscr);
        out.put("participants", entity.participants);
    }

    @Override
    public void loadFromCursor(Model model, Cursor cursor) {
        if (superModelFiller != null) superModelFiller.loadFromCursor(model, cursor);
        // Columns are found by name, so query column order does not matter; a name missing from
        // the cursor gives index -1.
        List<String> columnsList = new ArrayList<String>(Arrays.asList(cursor.getColumnNames()));
        ru.zendavex.data.lanravo.LanraVo entity = (ru.zendavex.data.lanravo.LanraVo) model;
        // user_id, lastdate, owner_id and chat_id are read as long to match their long fields; the
        // rest use getInt.
        entity.user_id = cursor.getLong(columnsList.indexOf("user_id"));
        entity.lastdate = cursor.getLong(columnsList.indexOf("lastdate"));
        entity.distance = cursor.getInt(columnsList.indexOf("distance"));
        // Any nonzero stored value reads back as true, so 1 gives true and 0 gives false.
        entity.isOwn = cursor.getInt(columnsList.indexOf("isOwn")) != 0;
        entity.title = cursor.getString(columnsList.indexOf("title"));
        entity.unread = cursor.getInt(columnsList.indexOf("unread"));
        // The isModerator column is read back into canModerate, pairing with the name used when
        // binding.
        entity.canModerate = cursor.getInt(columnsList.indexOf("isModerator")) != 0;
        entity.userIconColorId = cursor.getInt(columnsList.indexOf("userIconColorId"));
        entity.status = cursor.getInt(columnsList.indexOf("status"));
        entity.color_id = cursor.getInt(columnsList.indexOf("color_id"));
        entity.msgtotal = cursor.getInt(columnsList.indexOf("msgtotal"));
        entity.userIconId = cursor.getInt(columnsList.indexOf("userIconId"));
        entity.owner_id = cursor.getLong(columnsList.indexOf("owner_id"));
        entity.chat_id = cursor.getLong(columnsList.indexOf("chat_id"));
        entity.coverId = cursor.getInt(columnsList.indexOf("coverId"));
        entity.avaOnModeration = cursor.getInt(columnsList.indexOf("avaOnModeration")) != 0;
        entity.isBanned = cursor.getInt(columnsList.indexOf("isBanned")) != 0;
        entity.coverUrl = cursor.getString(columnsList.indexOf("coverUrl"));
        entity.topIsReached = cursor.getInt(columnsList.indexOf("topIsReached")) != 0;
        entity.canPostPictures = cursor.getInt(columnsList.indexOf("canPstPictures")) != 0;
        entity.ban = cursor.getInt(columnsList.indexOf("ban"));
        entity.avaurl = cursor.getString(columnsList.indexOf("avaurl"));
        entity.subscr = cursor.getInt(columnsList.indexOf("subscr")) != 0;
        entity.participants = cursor.getInt(columnsList.indexOf("participants"));
    }
}
