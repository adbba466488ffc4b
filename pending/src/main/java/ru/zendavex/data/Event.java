/*
 * Defines an event record that ActiveAndroid stores in the event table, linked to a User row and
 * filled from a JSON object through init. Since init keeps the existing time, type and attach when
 * keys are absent, calling it on a loaded instance merges new values over old ones, while id is
 * always overwritten.
 */
package ru.zendavex.data;

import androidx.annotation.Keep;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.annotation.Column;
import com.activeandroid.sebbia.annotation.Table;

import java.io.Serializable;

import org.json.JSONObject;

import ru.zendavex.data.user.User;

/**
 * One stored event. Deleting the referenced User row also deletes its events.
 */
@Table(name = "event", id = "_id")
@Keep
public class Event extends Model implements Serializable
{
    /**
     * Values matched against the type field.
     */
    public static final String EVENT_TYPE_MUTUAL_SYMPATHY   = "mutualsym";
    public static final String EVENT_TYPE_GIFT              = "gift";
    public static final String EVENT_TYPE_AVATAR_STATUS     = "itemmoder";
    public static final String EVENT_TYPE_PAYMENT           = "payment";
    public static final String EVENT_TYPE_INVITE            = "gcinvite";
    public static final String EVENT_TYPE_MODERATOR_ADD     = "gcmoderadd";
    public static final String EVENT_TYPE_MODERATOR_DELETE  = "gcmoderdel";
    public static final String EVENT_TYPE_DEEP_LINK         = "deeplink";
    public static final String EVENT_TYPE_INFO_POPUP        = "webpage";
    public static final String EVENT_TYPE_EMAIL_CONFIRMED   = "email_confirm";
    public static final String EVENT_TYPE_DATING            = "dating";
    public static final String EVENT_TYPE_USER_BLOCKED      = "userblocked";
    public static final String EVENT_TYPE_ANALYTICS         = "analytics";
    public static final String EVENT_USER_IS_TYPING         = "istype";

    /**
     * Confirmation kinds, kept separate from the event types above.
     */
    public static final String EVENT_CONFIRM_TYPE_ACCEPT        = "accept";
    public static final String EVENT_CONFIRM_TYPE_CANCEL        = "cancel";
    public static final String EVENT_CONFIRM_TYPE_JUST_INFO     = "info";
    public static final String EVENT_CONFIRM_TYPE_DELETE        = "delete";

    /**
     * Indexed so that queries selecting events by user avoid a full table scan.
     */
    @Column(index = true, name = "user", onDelete = Column.ForeignKeyAction.CASCADE)
    public User user;

    @Column(name = "type")
    public String type;

    /**
     * Separate from the row key, which the Table annotation maps to the _id column.
     */
    @Column(name = "id")
    public int id;

    @Column(name = "time")
    public long time;

    @Column(name = "attach")
    public String attach;

    /**
     * Missing or unparsable keys keep the current time and type; id falls back to 0.
     */
    public void init (JSONObject jsonEvent) {
        id = jsonEvent.optInt("id", 0);
        time = jsonEvent.optLong("time", time);
        // The type is read from the name key, so {"name":"gift"} yields "gift", which equals
        // EVENT_TYPE_GIFT.
        type = jsonEvent.optString("name", type);
        JSONObject attachObject = jsonEvent.optJSONObject("attach");
        // Only a JSON object replaces attach; a string or array under that key leaves the previous
        // value. The object is stored as its serialized text, so {"a":1} becomes the string
        // {"a":1}.
        if (attachObject != null) attach = attachObject.toString();
    }
}
