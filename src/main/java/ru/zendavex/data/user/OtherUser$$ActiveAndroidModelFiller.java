/*
 * Maps OtherUser fields to and from SQLite rows for the ActiveAndroid ORM. It does this three
 * ways: binding a prepared SQLiteStatement, filling ContentValues, and reading a Cursor back into
 * the model. Each method first hands the model to superModelFiller when one is set, then handles
 * only OtherUser's own columns. Booleans are written as 1/0 or Boolean values, and they are read
 * back as true for any non-zero integer. The three methods must agree on column names, so a column
 * added to one has to be added to the other two.
 */
package ru.zendavex.data.user;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.internal.ModelFiller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Generated code from Active Android.
 */
public class OtherUser$$ActiveAndroidModelFiller extends ModelFiller {
    @java.lang.Override
    public void bindStatement(Model model, android.database.sqlite.SQLiteStatement statement, java.util.Map columnMap) {
        ModelFiller superModelFiller = this.superModelFiller;
        // When a parent filler exists it binds its own columns first, so this method only adds the
        // columns declared on OtherUser.
        if (superModelFiller != null) {
            superModelFiller.bindStatement(model, statement, columnMap);
        }

        OtherUser obj = (OtherUser) model;
        // For a null String column no bind call is made, so that parameter keeps whatever the
        // statement already held for it. fillContentValues writes an explicit null instead.
        if (obj.lastMessage != null) {
            statement.bindString((Integer) columnMap.get("lastMessage"), obj.lastMessage.toString());
        }
        // SQLite has no boolean type, so each flag is bound as 1 or 0; for example, isFavourite
        // true binds 1.
        statement.bindLong((Integer) columnMap.get("isFavourite"), obj.isFavourite ? 1 : 0);
        statement.bindLong((Integer) columnMap.get("folderID"), obj.folderID);
        statement.bindLong((Integer) columnMap.get("mutualLike"), obj.mutualLike ? 1 : 0);
        if (obj.track != null) {
            statement.bindString((Integer) columnMap.get("track"), obj.track.toString());
        }
        statement.bindLong((Integer) columnMap.get("lastMessageType"), obj.lastMessageType);
        statement.bindLong((Integer) columnMap.get("usrLike"), obj.usrLike);
        statement.bindLong((Integer) columnMap.get("isDeleted"), obj.isDeleted ? 1 : 0);
        statement.bindLong((Integer) columnMap.get("online"), obj.online ? 1 : 0);
        statement.bindLong((Integer) columnMap.get("isVideoCallEnabled"), obj.isVideoCallEnabled ? 1 : 0);
        statement.bindLong((Integer) columnMap.get("deleted"), obj.deleted);
        // lastMessageTime is a long and is bound without narrowing; loadFromCursor reads it back
        // with getLong to match.
        statement.bindLong((Integer) columnMap.get("lastMessageTime"), obj.lastMessageTime);
        if (obj.customStringAttribute != null) {
            statement.bindString((Integer) columnMap.get("customStringAttribute"), obj.customStringAttribute.toString());
        }
        statement.bindLong((Integer) columnMap.get("familiar"), obj.familiar);
        statement.bindLong((Integer) columnMap.get("ownLike"), obj.ownLike);
        statement.bindLong((Integer) columnMap.get("isVideoCallPromoEnabled"), obj.isVideoCallPromoEnabled ? 1 : 0);
        statement.bindLong((Integer) columnMap.get("isFakeUser"), obj.isFakeUser ? 1 : 0);
        statement.bindLong((Integer) columnMap.get("inMessageCount"), obj.inMessageCount);
        statement.bindLong((Integer) columnMap.get("adSupported"), obj.adSupported ? 1 : 0);
        statement.bindLong((Integer) columnMap.get("meetingType"), obj.meetingType);
        statement.bindLong((Integer) columnMap.get("photoNum"), obj.photoNum);
        statement.bindLong((Integer) columnMap.get("isBlocked"), obj.isBlocked ? 1 : 0);
        statement.bindLong((Integer) columnMap.get("fakeType"), obj.fakeType);
        statement.bindLong((Integer) columnMap.get("outMessageCount"), obj.outMessageCount);
        statement.bindLong((Integer) columnMap.get("isService"), obj.isService ? 1 : 0);
        statement.bindLong((Integer) columnMap.get("isAnonymousUser"), obj.isAnonymousUser ? 1 : 0);
    }

    @java.lang.Override
    public void fillContentValues(Model model, android.content.ContentValues contentValues) {
        ModelFiller superModelFiller = this.superModelFiller;
        if (superModelFiller != null) {
            superModelFiller.fillContentValues(model, contentValues);
        }

        OtherUser obj = (OtherUser) model;
        // Null strings go in as explicit SQL NULL so that an update clears a previously stored
        // value rather than leaving it in place.
        if (obj.lastMessage != null) {
            contentValues.put("lastMessage", obj.lastMessage.toString());
        } else {
            contentValues.putNull("lastMessage");
        }
        // Boolean fields are put as Boolean values, not converted to 1/0 by hand as in
        // bindStatement.
        contentValues.put("isFavourite", obj.isFavourite);
        contentValues.put("folderID", obj.folderID);
        contentValues.put("mutualLike", obj.mutualLike);
        if (obj.track != null) {
            contentValues.put("track", obj.track.toString());
        } else {
            contentValues.putNull("track");
        }
        contentValues.put("lastMessageType", obj.lastMessageType);
        contentValues.put("usrLike", obj.usrLike);
        contentValues.put("isDeleted", obj.isDeleted);
        contentValues.put("online", obj.online);
        contentValues.put("isVideoCallEnabled", obj.isVideoCallEnabled);
        contentValues.put("deleted", obj.deleted);
        contentValues.put("lastMessageTime", obj.lastMessageTime);
        if (obj.customStringAttribute != null) {
            contentValues.put("customStringAttribute", obj.customStringAttribute.toString());
        } else {
            contentValues.putNull("customStringAttribute");
        }
        contentValues.put("familiar", obj.familiar);
        contentValues.put("ownLike", obj.ownLike);
        contentValues.put("isVideoCallPromoEnabled", obj.isVideoCallPromoEnabled);
        contentValues.put("isFakeUser", obj.isFakeUser);
        contentValues.put("inMessageCount", obj.inMessageCount);
        contentValues.put("adSupported", obj.adSupported);
        contentValues.put("meetingType", obj.meetingType);
        contentValues.put("photoNum", obj.photoNum);
        contentValues.put("isBlocked", obj.isBlocked);
        contentValues.put("fakeType", obj.fakeType);
        contentValues.put("outMessageCount", obj.outMessageCount);
        contentValues.put("isService", obj.isService);
        contentValues.put("isAnonymousUser", obj.isAnonymousUser);
    }

    @java.lang.Override
    public void loadFromCursor(Model model, android.database.Cursor cursor) {
        ModelFiller superModelFiller = this.superModelFiller;
        if (superModelFiller != null) {
            superModelFiller.loadFromCursor(model, cursor);
        }

        // Column names are copied into a list so each column's position can be found by name with
        // indexOf. This lets the cursor's column order differ from the declaration order.
        List columns = new ArrayList(Arrays.asList(cursor.getColumnNames()));
        OtherUser obj = (OtherUser) model;
        obj.lastMessage = cursor.getString(columns.indexOf("lastMessage"));
        // Any non-zero integer reads as true, so a stored 2 becomes true and only 0 gives false.
        obj.isFavourite = cursor.getInt(columns.indexOf("isFavourite")) != 0;
        obj.folderID = cursor.getInt(columns.indexOf("folderID"));
        obj.mutualLike = cursor.getInt(columns.indexOf("mutualLike")) != 0;
        obj.track = cursor.getString(columns.indexOf("track"));
        obj.lastMessageType = cursor.getInt(columns.indexOf("lastMessageType"));
        obj.usrLike = cursor.getInt(columns.indexOf("usrLike"));
        obj.isDeleted = cursor.getInt(columns.indexOf("isDeleted")) != 0;
        obj.online = cursor.getInt(columns.indexOf("online")) != 0;
        obj.isVideoCallEnabled = cursor.getInt(columns.indexOf("isVideoCallEnabled")) != 0;
        obj.deleted = cursor.getInt(columns.indexOf("deleted"));
        // Read as long to match the bindLong and long field; the int columns around it use getInt.
        obj.lastMessageTime = cursor.getLong(columns.indexOf("lastMessageTime"));
        obj.customStringAttribute = cursor.getString(columns.indexOf("customStringAttribute"));
        obj.familiar = cursor.getInt(columns.indexOf("familiar"));
        obj.ownLike = cursor.getInt(columns.indexOf("ownLike"));
        obj.isVideoCallPromoEnabled = cursor.getInt(columns.indexOf("isVideoCallPromoEnabled")) != 0;
        obj.isFakeUser = cursor.getInt(columns.indexOf("isFakeUser")) != 0;
        obj.inMessageCount = cursor.getInt(columns.indexOf("inMessageCount"));
        obj.adSupported = cursor.getInt(columns.indexOf("adSupported")) != 0;
        obj.meetingType = cursor.getInt(columns.indexOf("meetingType"));
        obj.photoNum = cursor.getInt(columns.indexOf("photoNum"));
        obj.isBlocked = cursor.getInt(columns.indexOf("isBlocked")) != 0;
        obj.fakeType = cursor.getInt(columns.indexOf("fakeType"));
        obj.outMessageCount = cursor.getInt(columns.indexOf("outMessageCount"));
        obj.isService = cursor.getInt(columns.indexOf("isService")) != 0;
        obj.isAnonymousUser = cursor.getInt(columns.indexOf("isAnonymousUser")) != 0;
    }
}
