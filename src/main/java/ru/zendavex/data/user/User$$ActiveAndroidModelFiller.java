/*
 * Copies the user table's columns between a User object and SQLite in three ways. bindStatement
 * writes field values into a prepared statement's numbered parameters. fillContentValues puts them
 * into a ContentValues keyed by column name. loadFromCursor reads a result row back into the
 * fields. Each method first hands the model to superModelFiller, when it is set, so the parent
 * class's columns are handled before User's own. All three methods walk the same columns in the
 * same order, so a column added to User needs a matching line in each one.
 */
package ru.zendavex.data.user;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.internal.ModelFiller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * This class is one link in a chain. The inherited superModelFiller points at the parent model
 * class's filler when there is one, and each method below defers to it before touching User's
 * fields. The class declares no fields of its own, so one instance can serve any number of User
 * objects.
 */
public class User$$ActiveAndroidModelFiller extends ModelFiller {
    /**
     * Binds each User field to the parameter index that columns maps its column name to, so the
     * caller decides the parameter order, not this method. Every column name used here must be a
     * key in columns. A missing key makes the Integer cast yield null, and the intValue() unboxing
     * then throws NullPointerException. bindLong widens int fields to long, so datingMode 2 is
     * bound as 2L.
     */
    @Override
    public void bindStatement(Model model, SQLiteStatement statement, Map columns) {
        // Runs the parent filler first so inherited columns are bound on the same statement; when
        // it is null, only User's own columns are bound.
        if (this.superModelFiller != null)
            this.superModelFiller.bindStatement(model, statement, columns);
        // The cast expects a User; any other Model throws ClassCastException here, after the
        // parent filler has already run.
        User user = (User)model;
        statement.bindLong(((Integer)columns.get("datingMode")).intValue(), user.datingMode);
        statement.bindLong(((Integer)columns.get("emailNotifyFlags")).intValue(), user.emailNotifyFlags);
        statement.bindLong(((Integer)columns.get("pushSoundFlags")).intValue(), user.pushSoundFlags);
        // SQLite has no boolean type, so true is bound as 1 and false as 0, and loadFromCursor
        // turns any nonzero value back into true. Every boolean column below follows the same
        // pattern.
        if (user.mainBlockIsChanged)
            statement.bindLong(((Integer)columns.get("mainBlockIsChanged")).intValue(), 1L);
        else
            statement.bindLong(((Integer)columns.get("mainBlockIsChanged")).intValue(), 0L);
        statement.bindLong(((Integer)columns.get("freeKarmaState")).intValue(), user.freeKarmaState);
        // The column name differs from the field name here (position_in_city for positionInCity).
        // The key looked up in columns must be the column name, not the field name.
        statement.bindLong(((Integer)columns.get("position_in_city")).intValue(), user.positionInCity);
        statement.bindLong(((Integer)columns.get("eliteExpireTime")).intValue(), user.eliteExpireTime);
        statement.bindLong(((Integer)columns.get("pushReceiveEndTime")).intValue(), user.pushReceiveEndTime);
        statement.bindLong(((Integer)columns.get("lookTotalCount")).intValue(), user.lookTotalCount);
        // A null string is skipped rather than bound, so this parameter keeps whatever the
        // statement already held at that index. fillContentValues, by contrast, writes an explicit
        // null. The same holds for each nullable string below.
        if (user.unsubscribeServiceType != null)
            statement.bindString(((Integer)columns.get("unsubscribeServiceType")).intValue(), user.unsubscribeServiceType.toString());
        if (user.email != null)
            statement.bindString(((Integer)columns.get("email")).intValue(), user.email.toString());
        if (user.isAdEnabled)
            statement.bindLong(((Integer)columns.get("isAdEnabled")).intValue(), 1L);
        else
            statement.bindLong(((Integer)columns.get("isAdEnabled")).intValue(), 0L);
        statement.bindLong(((Integer)columns.get("newLikesCount")).intValue(), user.newLikesCount);
        statement.bindLong(((Integer)columns.get("likesleft")).intValue(), user.likesleft);
        statement.bindLong(((Integer)columns.get("authType")).intValue(), user.authType);
        if (user.isTrialSubscribeEnabled)
            statement.bindLong(((Integer)columns.get("isTrialSubscribeEnabled")).intValue(), 1L);
        else
            statement.bindLong(((Integer)columns.get("isTrialSubscribeEnabled")).intValue(), 0L);
        statement.bindLong(((Integer)columns.get("lastActiveBonusDay")).intValue(), user.lastActiveBonusDay);
        statement.bindLong(((Integer)columns.get("lookPerMonthCount")).intValue(), user.lookPerMonthCount);
        statement.bindLong(((Integer)columns.get("likedMeCount")).intValue(), user.likedMeCount);
        statement.bindLong(((Integer)columns.get("lookPerWeekCount")).intValue(), user.lookPerWeekCount);
        if (user.unsubscribePeriod != null)
            statement.bindString(((Integer)columns.get("unsubscribePeriod")).intValue(), user.unsubscribePeriod.toString());
        statement.bindLong(((Integer)columns.get("campaign")).intValue(), user.campaign);
        statement.bindLong(((Integer)columns.get("pushReceiveStartTime")).intValue(), user.pushReceiveStartTime);
        statement.bindLong(((Integer)columns.get("matchesLikesCount")).intValue(), user.matchesLikesCount);
        if (user.isInvisible)
            statement.bindLong(((Integer)columns.get("isInvisible")).intValue(), 1L);
        else
            statement.bindLong(((Integer)columns.get("isInvisible")).intValue(), 0L);
        statement.bindLong(((Integer)columns.get("pushNotifyFlags")).intValue(), user.pushNotifyFlags);
        statement.bindLong(((Integer)columns.get("rank")).intValue(), user.rank);
        statement.bindLong(((Integer)columns.get("chatleft")).intValue(), user.chatleft);
        if (user.cardPaysys != null)
            statement.bindString(((Integer)columns.get("cardPaysys")).intValue(), user.cardPaysys.toString());
        statement.bindLong(((Integer)columns.get("positionOnSite")).intValue(), user.positionOnSite);
        if (user.isLiveUser)
            statement.bindLong(((Integer)columns.get("isLiveUser")).intValue(), 1L);
        else
            statement.bindLong(((Integer)columns.get("isLiveUser")).intValue(), 0L);
        // events holds a JSON array as text, built by User.addEvents, and is bound as that text
        // unchanged.
        if (user.events != null)
            statement.bindString(((Integer)columns.get("events")).intValue(), user.events.toString());
        statement.bindLong(((Integer)columns.get("newGeoMessagesCount")).intValue(), user.newGeoMessagesCount);
        statement.bindLong(((Integer)columns.get("confirm")).intValue(), user.confirm);
        statement.bindLong(((Integer)columns.get("newMatchesLikesCount")).intValue(), user.newMatchesLikesCount);
        if (user.splitGroup != null)
            statement.bindString(((Integer)columns.get("splitGroup")).intValue(), user.splitGroup.toString());
        statement.bindLong(((Integer)columns.get("vipchatleft")).intValue(), user.vipchatleft);
        statement.bindLong(((Integer)columns.get("iLikeCount")).intValue(), user.iLikeCount);
        if (user.avaOnModeration)
            statement.bindLong(((Integer)columns.get("avaOnModeration")).intValue(), 1L);
        else
            statement.bindLong(((Integer)columns.get("avaOnModeration")).intValue(), 0L);
        // design_avatar is a long field whose column keeps the field's underscore name.
        statement.bindLong(((Integer)columns.get("design_avatar")).intValue(), user.design_avatar);
        statement.bindLong(((Integer)columns.get("unsubscribeStartDate")).intValue(), user.unsubscribeStartDate);
        statement.bindLong(((Integer)columns.get("keepOnlineInHours")).intValue(), user.keepOnlineInHours);
        statement.bindLong(((Integer)columns.get("balance")).intValue(), user.balance);
        if (user.unsubscribeCardMask != null)
            statement.bindString(((Integer)columns.get("unsubscribeCardMask")).intValue(), user.unsubscribeCardMask.toString());
        statement.bindLong(((Integer)columns.get("emailSubscribeFlags")).intValue(), user.emailSubscribeFlags);
        if (user.settingsBlockIsChanged)
            statement.bindLong(((Integer)columns.get("settingsBlockIsChanged")).intValue(), 1L);
        else
            statement.bindLong(((Integer)columns.get("settingsBlockIsChanged")).intValue(), 0L);
        if (user.likesIsBlocked)
            statement.bindLong(((Integer)columns.get("likesIsBlocked")).intValue(), 1L);
        else
            statement.bindLong(((Integer)columns.get("likesIsBlocked")).intValue(), 0L);
        if (user.cardMasked != null)
            statement.bindString(((Integer)columns.get("cardMasked")).intValue(), user.cardMasked.toString());
        statement.bindLong(((Integer)columns.get("lookPerTodayCount")).intValue(), user.lookPerTodayCount);
        statement.bindLong(((Integer)columns.get("fulness")).intValue(), user.fulness);
        statement.bindLong(((Integer)columns.get("newMessagesCount")).intValue(), user.newMessagesCount);
    }

    /**
     * Builds the column-name-to-value map, with one put per column. Unlike bindStatement, a null
     * string becomes an explicit putNull, so the column is written as NULL rather than left out.
     * Values are boxed to match the field type: int fields go in as Integer and long fields as
     * Long, so balance 150 becomes Long 150.
     */
    @Override
    public void fillContentValues(Model model, ContentValues values) {
        // Parent columns are put first; ContentValues keeps one value per key, so a later put with
        // the same name would replace the earlier one.
        if (this.superModelFiller != null)
            this.superModelFiller.fillContentValues(model, values);
        User user = (User)model;
        values.put("datingMode", Integer.valueOf(user.datingMode));
        values.put("emailNotifyFlags", Integer.valueOf(user.emailNotifyFlags));
        values.put("pushSoundFlags", Integer.valueOf(user.pushSoundFlags));
        // Booleans go in as Boolean objects here, not as the 1L/0L longs that bindStatement uses.
        values.put("mainBlockIsChanged", Boolean.valueOf(user.mainBlockIsChanged));
        values.put("freeKarmaState", Integer.valueOf(user.freeKarmaState));
        values.put("position_in_city", Long.valueOf(user.positionInCity));
        values.put("eliteExpireTime", Long.valueOf(user.eliteExpireTime));
        values.put("pushReceiveEndTime", Integer.valueOf(user.pushReceiveEndTime));
        values.put("lookTotalCount", Integer.valueOf(user.lookTotalCount));
        // One scratch variable serves every nullable string below. It is assigned right before
        // each put, so no value carries over from one column to the next.
        String value;
        if (user.unsubscribeServiceType != null) {
            value = user.unsubscribeServiceType.toString();
            values.put("unsubscribeServiceType", value);
        } else {
            values.putNull("unsubscribeServiceType");
        }
        if (user.email != null) {
            value = user.email.toString();
            values.put("email", value);
        } else {
            values.putNull("email");
        }
        values.put("isAdEnabled", Boolean.valueOf(user.isAdEnabled));
        values.put("newLikesCount", Integer.valueOf(user.newLikesCount));
        values.put("likesleft", Integer.valueOf(user.likesleft));
        values.put("authType", Integer.valueOf(user.authType));
        values.put("isTrialSubscribeEnabled", Boolean.valueOf(user.isTrialSubscribeEnabled));
        values.put("lastActiveBonusDay", Integer.valueOf(user.lastActiveBonusDay));
        values.put("lookPerMonthCount", Integer.valueOf(user.lookPerMonthCount));
        values.put("likedMeCount", Integer.valueOf(user.likedMeCount));
        values.put("lookPerWeekCount", Integer.valueOf(user.lookPerWeekCount));
        if (user.unsubscribePeriod != null) {
            value = user.unsubscribePeriod.toString();
            values.put("unsubscribePeriod", value);
        } else {
            values.putNull("unsubscribePeriod");
        }
        values.put("campaign", Long.valueOf(user.campaign));
        values.put("pushReceiveStartTime", Integer.valueOf(user.pushReceiveStartTime));
        values.put("matchesLikesCount", Integer.valueOf(user.matchesLikesCount));
        values.put("isInvisible", Boolean.valueOf(user.isInvisible));
        values.put("pushNotifyFlags", Integer.valueOf(user.pushNotifyFlags));
        values.put("rank", Long.valueOf(user.rank));
        values.put("chatleft", Integer.valueOf(user.chatleft));
        if (user.cardPaysys != null) {
            value = user.cardPaysys.toString();
            values.put("cardPaysys", value);
        } else {
            values.putNull("cardPaysys");
        }
        values.put("positionOnSite", Long.valueOf(user.positionOnSite));
        values.put("isLiveUser", Boolean.valueOf(user.isLiveUser));
        if (user.events != null) {
            value = user.events.toString();
            values.put("events", value);
        } else {
            values.putNull("events");
        }
        values.put("newGeoMessagesCount", Integer.valueOf(user.newGeoMessagesCount));
        values.put("confirm", Integer.valueOf(user.confirm));
        values.put("newMatchesLikesCount", Integer.valueOf(user.newMatchesLikesCount));
        // splitGroup is JSON object text, which User.getSplitNumbers and getSplitValue parse when
        // they are called.
        if (user.splitGroup != null) {
            value = user.splitGroup.toString();
            values.put("splitGroup", value);
        } else {
            values.putNull("splitGroup");
        }
        values.put("vipchatleft", Integer.valueOf(user.vipchatleft));
        values.put("iLikeCount", Integer.valueOf(user.iLikeCount));
        values.put("avaOnModeration", Boolean.valueOf(user.avaOnModeration));
        values.put("design_avatar", Long.valueOf(user.design_avatar));
        values.put("unsubscribeStartDate", Long.valueOf(user.unsubscribeStartDate));
        values.put("keepOnlineInHours", Integer.valueOf(user.keepOnlineInHours));
        values.put("balance", Long.valueOf(user.balance));
        if (user.unsubscribeCardMask != null) {
            value = user.unsubscribeCardMask.toString();
            values.put("unsubscribeCardMask", value);
        } else {
            values.putNull("unsubscribeCardMask");
        }
        values.put("emailSubscribeFlags", Integer.valueOf(user.emailSubscribeFlags));
        values.put("settingsBlockIsChanged", Boolean.valueOf(user.settingsBlockIsChanged));
        values.put("likesIsBlocked", Boolean.valueOf(user.likesIsBlocked));
        if (user.cardMasked != null) {
            value = user.cardMasked.toString();
            values.put("cardMasked", value);
        } else {
            values.putNull("cardMasked");
        }
        values.put("lookPerTodayCount", Integer.valueOf(user.lookPerTodayCount));
        // fulness is a long field, so it goes in as Long even though User.updateUserData fills it
        // from an int.
        values.put("fulness", Long.valueOf(user.fulness));
        values.put("newMessagesCount", Integer.valueOf(user.newMessagesCount));
    }

    /**
     * Reads one cursor row into the model's fields, finding each column by name, so the cursor may
     * list its columns in any order. Strings are read straight back, so a column stored as NULL by
     * fillContentValues comes back as null, not as the field's initial value.
     */
    @Override
    public void loadFromCursor(Model model, Cursor cursor) {
        // Parent fields load first. The cursor's position is not moved anywhere in this method, so
        // the caller must already have placed it on the wanted row.
        if (this.superModelFiller != null)
            this.superModelFiller.loadFromCursor(model, cursor);
        // The column-name list is built once per call and searched with indexOf for each field.
        // indexOf returns the first match, so if two columns share a name, the first one is read.
        ArrayList<String> columnNames = new ArrayList(Arrays.asList(cursor.getColumnNames()));
        User user = (User)model;
        // getInt reads a 32-bit int. Long fields below, such as positionInCity and balance, use
        // getLong so that values beyond the int range survive the round trip.
        user.datingMode = cursor.getInt(columnNames.indexOf("datingMode"));
        user.emailNotifyFlags = cursor.getInt(columnNames.indexOf("emailNotifyFlags"));
        user.pushSoundFlags = cursor.getInt(columnNames.indexOf("pushSoundFlags"));
        // Any nonzero stored value counts as true, so 1, or any other nonzero such as 5, gives
        // true and 0 gives false.
        int mainBlockIsChangedValue = cursor.getInt(columnNames.indexOf("mainBlockIsChanged"));
        boolean mainBlockIsChanged = false;
        if (mainBlockIsChangedValue != 0)
            mainBlockIsChanged = true;
        user.mainBlockIsChanged = mainBlockIsChanged;
        user.freeKarmaState = cursor.getInt(columnNames.indexOf("freeKarmaState"));
        user.positionInCity = cursor.getLong(columnNames.indexOf("position_in_city"));
        user.eliteExpireTime = cursor.getLong(columnNames.indexOf("eliteExpireTime"));
        user.pushReceiveEndTime = cursor.getInt(columnNames.indexOf("pushReceiveEndTime"));
        user.lookTotalCount = cursor.getInt(columnNames.indexOf("lookTotalCount"));
        // unsubscribeServiceType starts as "" in User, but a stored NULL overwrites that with null
        // here.
        user.unsubscribeServiceType = cursor.getString(columnNames.indexOf("unsubscribeServiceType"));
        user.email = cursor.getString(columnNames.indexOf("email"));
        int isAdEnabledValue = cursor.getInt(columnNames.indexOf("isAdEnabled"));
        boolean isAdEnabled = false;
        if (isAdEnabledValue != 0)
            isAdEnabled = true;
        user.isAdEnabled = isAdEnabled;
        user.newLikesCount = cursor.getInt(columnNames.indexOf("newLikesCount"));
        user.likesleft = cursor.getInt(columnNames.indexOf("likesleft"));
        user.authType = cursor.getInt(columnNames.indexOf("authType"));
        int isTrialSubscribeEnabledValue = cursor.getInt(columnNames.indexOf("isTrialSubscribeEnabled"));
        boolean isTrialSubscribeEnabled = false;
        if (isTrialSubscribeEnabledValue != 0)
            isTrialSubscribeEnabled = true;
        user.isTrialSubscribeEnabled = isTrialSubscribeEnabled;
        user.lastActiveBonusDay = cursor.getInt(columnNames.indexOf("lastActiveBonusDay"));
        user.lookPerMonthCount = cursor.getInt(columnNames.indexOf("lookPerMonthCount"));
        user.likedMeCount = cursor.getInt(columnNames.indexOf("likedMeCount"));
        user.lookPerWeekCount = cursor.getInt(columnNames.indexOf("lookPerWeekCount"));
        user.unsubscribePeriod = cursor.getString(columnNames.indexOf("unsubscribePeriod"));
        user.campaign = cursor.getLong(columnNames.indexOf("campaign"));
        user.pushReceiveStartTime = cursor.getInt(columnNames.indexOf("pushReceiveStartTime"));
        user.matchesLikesCount = cursor.getInt(columnNames.indexOf("matchesLikesCount"));
        int isInvisibleValue = cursor.getInt(columnNames.indexOf("isInvisible"));
        boolean isInvisible = false;
        if (isInvisibleValue != 0)
            isInvisible = true;
        user.isInvisible = isInvisible;
        user.pushNotifyFlags = cursor.getInt(columnNames.indexOf("pushNotifyFlags"));
        user.rank = cursor.getLong(columnNames.indexOf("rank"));
        user.chatleft = cursor.getInt(columnNames.indexOf("chatleft"));
        user.cardPaysys = cursor.getString(columnNames.indexOf("cardPaysys"));
        user.positionOnSite = cursor.getLong(columnNames.indexOf("positionOnSite"));
        // Uses the same 0/1 decoding as the other booleans, but does the comparison first:
        // isLiveUserSet already holds the answer, and the if only copies it.
        boolean isLiveUserSet = cursor.getInt(columnNames.indexOf("isLiveUser")) != 0;
        boolean isLiveUser = false;
        if (isLiveUserSet)
            isLiveUser = true;
        user.isLiveUser = isLiveUser;
        // events comes back as the stored JSON text; User.addEvents and removeTopEvent parse it
        // again on each call.
        user.events = cursor.getString(columnNames.indexOf("events"));
        user.newGeoMessagesCount = cursor.getInt(columnNames.indexOf("newGeoMessagesCount"));
        user.confirm = cursor.getInt(columnNames.indexOf("confirm"));
        user.newMatchesLikesCount = cursor.getInt(columnNames.indexOf("newMatchesLikesCount"));
        user.splitGroup = cursor.getString(columnNames.indexOf("splitGroup"));
        user.vipchatleft = cursor.getInt(columnNames.indexOf("vipchatleft"));
        user.iLikeCount = cursor.getInt(columnNames.indexOf("iLikeCount"));
        int avaOnModerationValue = cursor.getInt(columnNames.indexOf("avaOnModeration"));
        boolean avaOnModeration = false;
        if (avaOnModerationValue != 0)
            avaOnModeration = true;
        user.avaOnModeration = avaOnModeration;
        user.design_avatar = cursor.getLong(columnNames.indexOf("design_avatar"));
        user.unsubscribeStartDate = cursor.getLong(columnNames.indexOf("unsubscribeStartDate"));
        user.keepOnlineInHours = cursor.getInt(columnNames.indexOf("keepOnlineInHours"));
        user.balance = cursor.getLong(columnNames.indexOf("balance"));
        user.unsubscribeCardMask = cursor.getString(columnNames.indexOf("unsubscribeCardMask"));
        user.emailSubscribeFlags = cursor.getInt(columnNames.indexOf("emailSubscribeFlags"));
        int settingsBlockIsChangedValue = cursor.getInt(columnNames.indexOf("settingsBlockIsChanged"));
        boolean settingsBlockIsChanged = false;
        if (settingsBlockIsChangedValue != 0)
            settingsBlockIsChanged = true;
        user.settingsBlockIsChanged = settingsBlockIsChanged;
        int likesIsBlockedValue = cursor.getInt(columnNames.indexOf("likesIsBlocked"));
        boolean likesIsBlocked = false;
        if (likesIsBlockedValue != 0)
            likesIsBlocked = true;
        user.likesIsBlocked = likesIsBlocked;
        user.cardMasked = cursor.getString(columnNames.indexOf("cardMasked"));
        user.lookPerTodayCount = cursor.getInt(columnNames.indexOf("lookPerTodayCount"));
        user.fulness = cursor.getLong(columnNames.indexOf("fulness"));
        user.newMessagesCount = cursor.getInt(columnNames.indexOf("newMessagesCount"));
    }
}
