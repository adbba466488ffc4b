/*
 * Maps UserBlock rows for the ActiveAndroid ORM, covering the name string and two references, user
 * and otherUser. Each reference is stored in one of two ways, chosen at run time by
 * ModelHelper.isSerializable for the referenced class: through ModelHelper's serializer, or as the
 * referenced row's id from getId(). Each method first delegates to superModelFiller when set, then
 * handles these three columns, and the read path mirrors the write path.
 */
package ru.zendavex.data.user;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.internal.ModelFiller;
import com.activeandroid.sebbia.internal.ModelHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Generated code from Active Android.
 */
public class UserBlock$$ActiveAndroidModelFiller extends ModelFiller {
    @java.lang.Override
    public void bindStatement(Model model, android.database.sqlite.SQLiteStatement statement, java.util.Map columnMap) {
        ModelFiller superModelFiller = this.superModelFiller;
        if (superModelFiller != null) {
            superModelFiller.bindStatement(model, statement, columnMap);
        }

        UserBlock obj = (UserBlock) model;
        // A null user is skipped, leaving its parameter unbound; a non-null one is stored either
        // serialized or as the User row id.
        if (obj.user != null) {
            if (ModelHelper.isSerializable(User.class)) {
                ModelHelper.setSerializable(statement, columnMap, User.class, obj.user, "user");
            } else {
                statement.bindLong((Integer) columnMap.get("user"), obj.user.getId());
            }
        }
        if (obj.name != null) {
            statement.bindString((Integer) columnMap.get("name"), obj.name.toString());
        }
        if (obj.otherUser != null) {
            if (ModelHelper.isSerializable(OtherUser.class)) {
                ModelHelper.setSerializable(statement, columnMap, OtherUser.class, obj.otherUser, "otherUser");
            } else {
                statement.bindLong((Integer) columnMap.get("otherUser"), obj.otherUser.getId());
            }
        }
    }

    @java.lang.Override
    public void fillContentValues(Model model, android.content.ContentValues contentValues) {
        ModelFiller superModelFiller = this.superModelFiller;
        if (superModelFiller != null) {
            superModelFiller.fillContentValues(model, contentValues);
        }

        UserBlock obj = (UserBlock) model;
        // In ContentValues a null reference becomes an explicit NULL, which clears the stored link
        // on update.
        if (obj.user != null) {
            if (ModelHelper.isSerializable(User.class)) {
                ModelHelper.setSerializable(contentValues, User.class, obj.user, "user");
            } else {
                contentValues.put("user", obj.user.getId());
            }
        } else {
            contentValues.putNull("user");
        }
        if (obj.name != null) {
            contentValues.put("name", obj.name.toString());
        } else {
            contentValues.putNull("name");
        }
        if (obj.otherUser != null) {
            if (ModelHelper.isSerializable(OtherUser.class)) {
                ModelHelper.setSerializable(contentValues, OtherUser.class, obj.otherUser, "otherUser");
            } else {
                contentValues.put("otherUser", obj.otherUser.getId());
            }
        } else {
            contentValues.putNull("otherUser");
        }
    }

    @java.lang.Override
    public void loadFromCursor(Model model, android.database.Cursor cursor) {
        ModelFiller superModelFiller = this.superModelFiller;
        if (superModelFiller != null) {
            superModelFiller.loadFromCursor(model, cursor);
        }

        List columns = new ArrayList(Arrays.asList(cursor.getColumnNames()));
        UserBlock obj = (UserBlock) model;
        // The branch must match the one used on write: serialized values go back through
        // getSerializable, and stored ids are turned back into a User by getModel.
        if (ModelHelper.isSerializable(User.class)) {
            obj.user = (User) ModelHelper.getSerializable(cursor, User.class, columns.indexOf("user"));
        } else {
            obj.user = (User) ModelHelper.getModel(cursor, User.class, columns.indexOf("user"));
        }
        obj.name = cursor.getString(columns.indexOf("name"));
        if (ModelHelper.isSerializable(OtherUser.class)) {
            obj.otherUser = (OtherUser) ModelHelper.getSerializable(cursor, OtherUser.class, columns.indexOf("otherUser"));
        } else {
            obj.otherUser = (OtherUser) ModelHelper.getModel(cursor, OtherUser.class, columns.indexOf("otherUser"));
        }
    }
}
